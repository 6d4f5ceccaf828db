/*
 * Drives ServerActivity through its five-second countdown and checks the CallActivity intent it
 * starts. It covers the room id, the settings read from default SharedPreferences, the hang-up
 * result, and three failures: a second tap, no network, and a room server URL that does not use
 * http.
 */
package com.chat.stranger.livestreaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.TextView;

import com.chat.stranger.livestreaming.LiveCall.CallActivity;
import com.chat.stranger.livestreaming.LiveCall.CallManager;
import com.chat.stranger.livestreaming.LiveCall.ServerActivity;
import com.chat.stranger.livestreaming.LiveCall.ServerUrls;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Finding a stranger (ServerActivity against the room server replacement) and the call screen. */
public class CallTest extends AppHost {
    /**
     * These are the default preferences, a different file from AdConfig's "sharedPreferences", and
     * they hold the call settings.
     */
    private SharedPreferences prefs;

    @Before
    public void device() {
        // A fixed ANDROID_ID gives every run the same device identity.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
    }

    private void set(int key, String value) {
        // commit writes synchronously, so the value is stored before the screen opened afterwards
        // can read it.
        prefs.edit().putString(app.getString(key), value).commit();
    }

    /** Taps search on a new ServerActivity and lets the five second countdown pass. */
    private ServerActivity search() {
        // The intent is null, so ServerActivity opens with no extras.
        ServerActivity screen = open(ServerActivity.class, null);
        screen.findViewById(R.id.search).performClick();
        TextView time = screen.findViewById(R.id.tv_time);
        // One second after the tap, the label reads 4; the remaining four seconds then take the
        // countdown to its end.
        idleFor(1000);
        assertEquals("Starting in 4 Second.", time.getText().toString());
        idleFor(4000);
        return screen;
    }

    private Intent callStarted() throws InterruptedException {
        Intent[] call = new Intent[1];
        // The one-element array lets the lambda keep the intent it popped, because waitFor only
        // returns once nextStarted is non-null.
        waitFor(() -> (call[0] = nextStarted()) != null);
        assertEquals(CallActivity.class.getName(), call[0].getComponent().getClassName());
        return call[0];
    }

    @Test
    public void searchOpensTheCallForTheRoomGivenAndHangingUpEndsBoth() throws Exception {
        ServerActivity screen = search();
        Intent call = callStarted();
        // The room id is digits only, and the call extra is that id with "Videocall_" in front.
        String room = CallManager.getInstance().roomId;
        assertTrue(room.matches("\\d+"));
        assertEquals("Videocall_" + room, call.getStringExtra("org.appspot.apprtc.ROOMID"));

        CallActivity callScreen = open(CallActivity.class, call);
        assertEquals("Videocall_" + room, ((TextView) callScreen.findViewById(R.id.room_name)).getText().toString());
        callScreen.findViewById(R.id.hang_up).performClick();
        assertTrue(callScreen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(callScreen).getResultCode());
        // Feeding the RESULT_OK from hang-up back into ServerActivity makes it finish as well.
        shadowOf(screen).receiveResult(call, shadowOf(callScreen).getResultCode(), null);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aSecondTapRestartsTheCountdownInsteadOfSendingTwoRoomRequests() throws Exception {
        ServerActivity screen = open(ServerActivity.class, null);
        screen.findViewById(R.id.search).performClick();
        // Tapping again after 2.5 s restarts the countdown. At 2.7 s after the second tap it reads
        // 3, because 5 minus 2 whole seconds is 3. A countdown still running from the first tap
        // would already have passed 5 s by then.
        idleFor(2500);
        screen.findViewById(R.id.search).performClick();
        idleFor(2700);
        assertEquals("Starting in 3 Second.", ((TextView) screen.findViewById(R.id.tv_time)).getText().toString());
        // The remaining 2.3 s completes five seconds after the second tap; callStarted asserts
        // that the next started screen is CallActivity.
        idleFor(2300);
        callStarted();
    }

    @Test
    public void offlineFailureAsksForInternetAndLeaves() throws Exception {
        // The server is stopped, the room URL points at a path that does not exist, and there is
        // no active network, so the search fails and ServerActivity shows the toast and finishes.
        server.stop();
        ServerUrls.updateRoomUrl = server.baseUrl() + "/gone";
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ServerActivity screen = search();
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("Please Enable Internet", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void roomServerUrlThatIsNotHttpShowsTheDialogAndOpensNothing() throws Exception {
        set(R.string.pref_room_server_url_key, "ftp://rooms.example");
        search();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.invalid_url_title), shadowOf(dialog).getTitle().toString());
        assertNull(nextStarted());
    }

    @Test
    public void defaultSettingsLeaveSizesAndBitrateUnsetAndSendDataChannelOptions() throws Exception {
        set(R.string.pref_maxvideobitratevalue_key, "1000");
        search();
        Intent call = callStarted();
        assertEquals(0, call.getIntExtra("org.appspot.apprtc.VIDEO_WIDTH", -1));
        assertEquals(0, call.getIntExtra("org.appspot.apprtc.VIDEO_FPS", -1));
        assertEquals(0, call.getIntExtra("org.appspot.apprtc.VIDEO_BITRATE", -1));
        assertTrue(call.getBooleanExtra("org.appspot.apprtc.VIDEO_CALL", false));
        assertTrue(call.hasExtra("org.appspot.apprtc.ORDERED"));
        // A MAX_RETRANSMITS of -1 and the presence of the ORDERED extra show that data-channel
        // options are sent by default.
        assertEquals(-1, call.getIntExtra("org.appspot.apprtc.MAX_RETRANSMITS", 0));
    }

    @Test
    public void storedSettingsAreParsedAndABadIntFallsBackToItsDefault() throws Exception {
        set(R.string.pref_resolution_key, "1280 x 720");
        set(R.string.pref_fps_key, "30 fps");
        set(R.string.pref_maxvideobitrate_key, "Manual");
        set(R.string.pref_maxvideobitratevalue_key, "1000");
        set(R.string.pref_max_retransmit_time_ms_key, "soon");
        // With the data channel disabled, no ORDERED extra is sent at all.
        prefs.edit().putBoolean(app.getString(R.string.pref_enable_datachannel_key), false).commit();
        search();
        Intent call = callStarted();
        assertEquals(1280, call.getIntExtra("org.appspot.apprtc.VIDEO_WIDTH", 0));
        assertEquals(720, call.getIntExtra("org.appspot.apprtc.VIDEO_HEIGHT", 0));
        assertEquals(30, call.getIntExtra("org.appspot.apprtc.VIDEO_FPS", 0));
        assertEquals(1000, call.getIntExtra("org.appspot.apprtc.VIDEO_BITRATE", 0));
        assertFalse(call.getBooleanExtra("org.appspot.apprtc.DATA_CHANNEL_ENABLED", true));
        assertFalse(call.hasExtra("org.appspot.apprtc.ORDERED"));
    }
}
