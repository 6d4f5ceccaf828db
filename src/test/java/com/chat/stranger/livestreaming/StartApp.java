/*
 * The loop repeats every 20 ms. It runs posted main-looper work, then takes the next started
 * Intent; when that names an activity class, it prints the current screen and builds the new one
 * in its place. The last screen is printed after the loop ends.
 */
package com.chat.stranger.livestreaming;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import adminapi.AdminApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start on its host, Robolectric: with the admin API replacement running, it launches
 * the manifest's launcher activity, then each activity the app opens, and prints every screen it
 * reaches with the texts it shows. It stops once no screen has opened for three seconds.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AdminApiServer server = new AdminApiServer();
        // ServerUrls is rewritten before any activity is built, so the launcher activity's first
        // requests already reach the local server.
        server.pointApp();
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        long lastOpened = System.currentTimeMillis();
        while (System.currentTimeMillis() - lastOpened < 3000) {
            // Runs every task waiting on the main looper, such as network answers handed back and
            // ad-failure callbacks, so a screen can move on and start the next one.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            // An implicit intent names no component, so there is no activity class to build; it is
            // only reported by its action.
            if (next != null && next.getComponent() == null) {
                System.out.println("(not an app screen: " + next.getAction() + ")");
            } else if (next != null) {
                print(screen);
                screen = open(next);
                // The three-second window restarts only when a real screen opens; intents without
                // a component do not extend it.
                lastOpened = System.currentTimeMillis();
            }
            Thread.sleep(20);
        }
        print(screen);
        server.stop();
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // Fails with ClassNotFoundException, or ClassCastException from asSubclass, if the
        // component is not an Activity class on the test classpath.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start, resume and visible, so its views exist
        // before it is printed.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        printTexts(screen.getWindow().getDecorView(), "  ");
        // getShownDialogs lists every dialog shown during the test, including ones already closed,
        // so isShowing keeps only the open ones.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("  -- dialog");
                printTexts(dialog.getWindow().getDecorView(), "    ");
            }
        }
    }

    private static void printTexts(View view, String indent) {
        // A GONE or INVISIBLE view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView with empty text falls through to its content description, so an icon with a
        // description prints as [description].
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println(indent + "[" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children keep the parent's indent, so each screen's texts print as one flat
                // list.
                printTexts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
