/*
 * Base setup for every Robolectric test. Before each test it grants the runtime permissions,
 * starts AdminApiServer and calls its pointApp, resets the static AppData lists to two known
 * in-house apps, and gives SplashAct a fresh AdConfig. After each test it stops the server. Its
 * helpers open screens, drain the main looper, and pop started intents.
 */
package com.chat.stranger.livestreaming;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest.permission;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import adminapi.AdminApiServer;

import com.chat.stranger.livestreaming.ads.AdDialog;
import com.chat.stranger.livestreaming.room_live.Activity.SplashAct;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the tests share: the app as SplashAct leaves it (an AdConfig and two in-house apps), the
 * permissions granted, the admin API replacement running, and the host's part between screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
    protected Application app;
    protected AdminApiServer server;

    @Before
    public void startApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // These are granted before any screen opens, so any permission check made by the code
        // under test sees them as already held.
        shadowOf(app).grantPermissions(permission.CAMERA, permission.CHANGE_NETWORK_STATE, permission.MODIFY_AUDIO_SETTINGS,
                permission.RECORD_AUDIO, permission.BLUETOOTH, permission.INTERNET, permission.WRITE_EXTERNAL_STORAGE,
                permission.ACCESS_NETWORK_STATE, permission.CAPTURE_VIDEO_OUTPUT, permission.READ_EXTERNAL_STORAGE);
        server = new AdminApiServer();
        server.pointApp();
        // The AppData lists are static and survive from one test to the next in the same process,
        // so they are cleared before the two known apps are added.
        AppData.appInfos.clear();
        AppData.items.clear();
        AppData.items.add(new AppItem("1", "Photo Frames", "com.example.photoframes", "", "", "", "Frames for photos."));
        AppData.items.add(new AppItem("2", "Quiz Master", "com.example.quizmaster", "", "", "", "Questions to answer."));
        // SplashAct.adConfig is static, and it is replaced with a new AdConfig for every test.
        SplashAct.adConfig = new AdConfig(app);
    }

    @After
    public void stopServer() {
        // The server is stopped after every test, including tests that already stopped it
        // themselves, as the offline test in CallTest does.
        server.stop();
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() drives the activity through create, start and resume, so its views exist and are
        // attached when the helper returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static void idle() {
        // idle runs only tasks that are due now; delayed tasks need idleFor, which moves the
        // looper clock forward by the given time.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds (network answers arrive from other threads). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The ten-second limit is wall-clock time, because the answers come from other threads.
        // The 20 ms sleep gives those threads time to post before the next idle.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            Thread.sleep(20);
        }
    }

    protected Intent nextStarted() {
        // Returns null when nothing was started, which is what the tests use to assert that no
        // screen opened.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Lets the full-screen ad chain run to the in-house AdDialog and closes it, as a user would. */
    protected Intent passFullScreenAd() {
        // The first idle lets the ad chain reach the dialog; the second lets the dismissal start
        // the pending screen before it is popped.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AdDialog && dialog.isShowing());
        dialog.findViewById(R.id.close).performClick();
        idle();
        return nextStarted();
    }
}
