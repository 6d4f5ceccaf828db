/*
 * Runs a full-screen activity that asks a server for a room and then launches a video call into
 * it. onCreate loads preferences, asks for call permissions, fills the ad container and wires the
 * search image. A tap starts a five-second countdown, then posts gender and device id to
 * ServerUrls.updateRoomUrl. The JSON reply's roomId is saved in CallManager and turned into a room
 * name for startCall, which gathers call settings and starts CallActivity for result under request
 * code 1. initPreferences must run before startCall, since it sets the static prefs and the key
 * fields that startCall reads, and when CallActivity returns this activity finishes.
 */
package com.chat.stranger.livestreaming.LiveCall;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.chat.stranger.livestreaming.R;
import com.chat.stranger.livestreaming.ads.NativeBannerAds;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public class ServerActivity extends AppCompatActivity {
    /**
     * Set by startCall and read by onActivityResult; being static, it is shared by every instance
     * of this activity. When true, CallActivity's result code is passed back to this activity's
     * own caller.
     */
    private static boolean commandLineRun;
    /**
     * Assigned in initPreferences and read by startCall and the read...Setting helpers, so no call
     * may start before onCreate has run. Static, so it holds the preferences of the latest created
     * instance.
     */
    public static SharedPreferences prefs;
    LottieAnimationView dataAnimation;
    String deviceId;
    String gender;
    Context context;

    /**
     * Null until the first tap; holds the latest countdown so a new tap or the back key can cancel
     * it.
     */
    CountDownTimer countDownTimer = null;
    /**
     * Filled from the room reply's JSON keys roomId and success.
     */
    String roomId;
    String success;
    TextView timeText;
    /**
     * Preference keys resolved from string resources in initPreferences and read directly by
     * startCall; null until then.
     */
    public String maxVideoBitrateValueKey;
    public String maxVideoBitrateKey;
    public String audioBitrateValueKey;
    public String audioBitrateKey;
    public String resolutionKey;
    public String fpsKey;
    public String roomServerUrlKey;

    /**
     * Each has...Permission helper returns true only when the check returns PERMISSION_GRANTED
     * for the named permission; any other result counts as not granted.
     */
    private boolean hasCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    private boolean hasRecordAudioPermission() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    private boolean hasModifyAudioSettingsPermission() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.MODIFY_AUDIO_SETTINGS") == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    private boolean hasBluetoothPermission() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.BLUETOOTH") == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    private boolean hasWriteExternalStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    private boolean hasCaptureVideoOutputPermission() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAPTURE_VIDEO_OUTPUT") == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    private boolean hasReadExternalStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    private boolean hasInternetPermission() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.INTERNET") == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    private boolean hasAccessNetworkStatePermission() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    private boolean hasChangeNetworkStatePermission() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.CHANGE_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * Wires the search image: each tap shows the timer text and animation and starts a fresh five
     * second countdown, in place of any earlier one, before the room request is sent.
     */
    private void setupSearchButton() {
        // Views are looked up once here; the click listener and the countdown below reuse these
        // fields.
        timeText = findViewById(R.id.tv_time);
        dataAnimation = findViewById(R.id.datamotion);


        // getParams later reads this field, and it is set before any tap, so every request carries
        // the same gender.
        gender = "male";

        ImageView imageView = findViewById(R.id.search);
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                timeText.setVisibility(View.VISIBLE);
                dataAnimation.setVisibility(View.VISIBLE);
                dataAnimation.playAnimation();
                // A countdown still running from an earlier tap is replaced, so one room request
                // is sent.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // 5000 ms in total with 1000 ms ticks; onTick uses integer division, so 4,980 ms
                // left shows as 4 seconds. The request is sent only from onFinish, after the full
                // five seconds.
                countDownTimer = new CountDownTimer(5000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        timeText.setText("Starting in " + millisUntilFinished / 1000 + " Second.");
                    }

                    public void onFinish() {
                        timeText.setText("Connecting...");
                        // A new request queue is built for each finished countdown, using the
                        // activity context stored in onCreate.
                        RequestQueue requestQueue = Volley.newRequestQueue(context);
                        // The device id is read at send time and kept in a field because getParams
                        // runs later, when Volley builds the request body.
                        deviceId = Settings.Secure.getString(getContentResolver(),
                                Settings.Secure.ANDROID_ID);
                        // The map returned from getParams() supplies the request parameters: gender,
                        // device id, and an always empty emailId.
                        StringRequest stringRequest = new StringRequest(Request.Method.POST, ServerUrls.updateRoomUrl, new RoomResponseListener(), new RoomErrorListener()) {
                            @Override
                            public Map<String, String> getParams() {
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("gender", gender);
                                params.put("deviceId", deviceId);
                                params.put("emailId", "");
                                return params;
                            }
                        };
                        // Volley sends the request off the main thread and delivers the reply or
                        // error back on the main thread, where the listeners below touch views and
                        // start activities.
                        requestQueue.add(stringRequest);
                    }

                    // The reply is parsed as a JSON object. A missing roomId or success key, or
                    // text that is not JSON, throws and is only printed, so no call starts and the
                    // screen stays on Connecting...
                    class RoomResponseListener implements Response.Listener<String> {
                        @Override
                        public void onResponse(String response) {
                            Log.e("Response", response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                roomId = jsonObject.getString("roomId");
                                success = jsonObject.getString("success");
                                // For a reply roomId of 42, the room name becomes Videocall_42,
                                // while CallManager keeps the bare 42.
                                String roomName = "Videocall_" + roomId;
                                CallManager.getInstance().setRoomId(roomId);
                                // loopback and local are false and the runtime is 0, so every
                                // setting comes from shared preferences and the room name is used
                                // as given. Exceptions thrown inside startCall also land in the
                                // catch below.
                                startCall(roomName, false, false, false, 0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    class RoomErrorListener implements Response.ErrorListener {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Only an offline device gets the toast and leaves the screen; any
                            // other failure is just logged, with Connecting... still shown and no
                            // retry.
                            if (!isNetworkAvailable()) {
                                Toast.makeText(context, "Please Enable Internet", Toast.LENGTH_SHORT).show();
                                // Goes through this class's onBackPressed, which cancels the
                                // countdown before the default back handling.
                                onBackPressed();
                            }
                            Log.e("Error.Response", error.toString());
                        }
                    }


                }.start();
            }
        });
    }

    /**
     * Runs only on API 21 or later. If any one of the ten checks fails, all ten permissions are
     * requested under request code 1, including those already granted. Below API 21 nothing is
     * asked.
     */
    private void requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (!(hasInternetPermission() && hasAccessNetworkStatePermission() && hasCameraPermission() && hasChangeNetworkStatePermission() &&
                    hasModifyAudioSettingsPermission() && hasRecordAudioPermission() && hasBluetoothPermission()
                    && hasWriteExternalStoragePermission() && hasCaptureVideoOutputPermission() && hasReadExternalStoragePermission())) {
                String[] permissions = {"android.permission.CAMERA", "android.permission.CHANGE_NETWORK_STATE", "android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.RECORD_AUDIO",
                        "android.permission.BLUETOOTH", "android.permission.INTERNET",
                        "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_NETWORK_STATE", "android.permission.CAPTURE_VIDEO_OUTPUT", "android.permission.READ_EXTERNAL_STORAGE"};
                ActivityCompat.requestPermissions(this, permissions, 1);
            }
        }
    }

    /**
     * The roomId parameter hides the field of the same name and holds the full room name. When
     * local is true, each value is taken from this activity's own launching intent, falling back
     * to defaults; otherwise it comes from shared preferences. Nothing launches if the room server
     * URL fails validateUrl.
     */
    private void startCall(String roomId, boolean commandLine, boolean loopback, boolean local, int runTimeMs) {
        // Kept in a static so that onActivityResult, which gets none of this call's parameters,
        // can tell a command line run apart.
        commandLineRun = commandLine;
        if (loopback) {
            // Loopback swaps the room name for a random number from 0 to 99,999,999.
            roomId = Integer.toString(new Random().nextInt(100000000));
        }
        // Falls back to the default URL resource when no preference was ever saved.
        String stringUrl = prefs.getString(roomServerUrlKey, getString(R.string.pref_room_server_url_default));
        boolean videoCallEnabled = readBooleanSetting(R.string.pref_videocall_key, "org.appspot.apprtc.VIDEO_CALL", R.string.pref_videocall_default, local);
        boolean screencaptureEnabled = readBooleanSetting(R.string.pref_screencapture_key, "org.appspot.apprtc.SCREENCAPTURE", R.string.pref_screencapture_default, local);
        boolean useCamera2 = readBooleanSetting(R.string.pref_camera2_key, "org.appspot.apprtc.CAMERA2", R.string.pref_camera2_default, local);
        String videoCodec = readStringSetting(R.string.pref_videocodec_key, "org.appspot.apprtc.VIDEOCODEC", R.string.pref_videocodec_default, local);
        String audioCodec = readStringSetting(R.string.pref_audiocodec_key, "org.appspot.apprtc.AUDIOCODEC", R.string.pref_audiocodec_default, local);
        boolean useInstH264HW = readBooleanSetting(R.string.pref_hwcodec_key, "org.appspot.apprtc.HWCODEC", R.string.pref_hwcodec_default, local);
        boolean captureTotexMode = readBooleanSetting(R.string.pref_capturetotexture_key, "org.appspot.apprtc.CAPTURETOTEXTURE", R.string.pref_capturetotexture_default, local);
        boolean flexfecEnabled = readBooleanSetting(R.string.pref_flexfec_key, "org.appspot.apprtc.FLEXFEC", R.string.pref_flexfec_default, local);
        boolean noAudioModeCheck = readBooleanSetting(R.string.pref_noaudioprocessing_key, "org.appspot.apprtc.NOAUDIOPROCESSING", R.string.pref_noaudioprocessing_default, local);
        boolean enableAec = readBooleanSetting(R.string.pref_aecdump_key, "org.appspot.apprtc.AECDUMP", R.string.pref_aecdump_default, local);
        boolean useOpenSles = readBooleanSetting(R.string.pref_opensles_key, "org.appspot.apprtc.OPENSLES", R.string.pref_opensles_default, local);
        boolean disableBuiltInAec = readBooleanSetting(R.string.pref_disable_built_in_aec_key, "org.appspot.apprtc.DISABLE_BUILT_IN_AEC", R.string.pref_disable_built_in_aec_default, local);
        boolean disableBuiltInAgc = readBooleanSetting(R.string.pref_disable_built_in_agc_key, "org.appspot.apprtc.DISABLE_BUILT_IN_AGC", R.string.pref_disable_built_in_agc_default, local);
        boolean disableBuiltInNs = readBooleanSetting(R.string.pref_disable_built_in_ns_key, "org.appspot.apprtc.DISABLE_BUILT_IN_NS", R.string.pref_disable_built_in_ns_default, local);
        boolean enableLevelControl = readBooleanSetting(R.string.pref_enable_level_control_key, "org.appspot.apprtc.ENABLE_LEVEL_CONTROL", R.string.pref_enable_level_control_default, local);
        boolean disableWebRtcAGCAndHPF = readBooleanSetting(R.string.pref_disable_webrtc_agc_and_hpf_key, "org.appspot.apprtc.DISABLE_WEBRTC_GAIN_CONTROL", R.string.pref_disable_webrtc_agc_and_hpf_default, local);
        int videoWidth;
        int videoHeight;
        // Outside local mode, width and height start at 0, which sends them to the preference
        // fallback below.
        if (local) {
            videoWidth = getIntent().getIntExtra("org.appspot.apprtc.VIDEO_WIDTH", 0);
            videoHeight = getIntent().getIntExtra("org.appspot.apprtc.VIDEO_HEIGHT", 0);
        } else {
            videoWidth = 0;
            videoHeight = 0;
        }
        if (videoWidth == 0 && videoHeight == 0) {
            // The split is on any run of spaces or the letter x, so a value such as 1280 x 720
            // gives two parts, 1280 and 720. Any other number of parts leaves both at 0.
            String[] dimensions = prefs.getString(resolutionKey, getString(R.string.pref_resolution_default)).split("[ x]+");
            if (dimensions.length == 2) {
                try {
                    videoWidth = Integer.parseInt(dimensions[0]);
                    videoHeight = Integer.parseInt(dimensions[1]);
                } catch (NumberFormatException e) {
                    videoWidth = 0;
                    videoHeight = 0;
                }
            }
        }
        int videoFPS;
        if (local) {
            videoFPS = getIntent().getIntExtra("org.appspot.apprtc.VIDEO_FPS", 0);
        } else {
            videoFPS = 0;
        }
        if (videoFPS == 0) {
            // Only the first part is used, and only when there are exactly two parts: 30 fps gives
            // 30, while a bare 30 gives one part and the FPS stays 0.
            String[] fpsValues = prefs.getString(fpsKey, getString(R.string.pref_fps_default)).split("[ x]+");
            if (fpsValues.length == 2) {
                try {
                    videoFPS = Integer.parseInt(fpsValues[0]);
                } catch (NumberFormatException e2) {
                    videoFPS = 0;
                }
            }
        }
        boolean captureQualitySlider = readBooleanSetting(R.string.pref_capturequalityslider_key, "org.appsopt.apprtc.VIDEO_CAPTUREQUALITYSLIDER", R.string.pref_capturequalityslider_default, local);
        int bitrate;
        if (local) {
            bitrate = getIntent().getIntExtra("org.appspot.apprtc.VIDEO_BITRATE", 0);
        } else {
            bitrate = 0;
        }
        // The value preference is read only when the mode preference differs from its default;
        // otherwise the bitrate stays 0. A non-numeric value throws NumberFormatException, which
        // is not caught in this method.
        if (bitrate == 0) {
            String maxVideoBitrateDefault = getString(R.string.pref_maxvideobitrate_default);
            if (!prefs.getString(maxVideoBitrateKey, maxVideoBitrateDefault).equals(maxVideoBitrateDefault)) {
                bitrate = Integer.parseInt(prefs.getString(maxVideoBitrateValueKey, getString(R.string.pref_maxvideobitratevalue_default)));
            }
        }
        int audioStartBitrate;
        if (local) {
            audioStartBitrate = getIntent().getIntExtra("org.appspot.apprtc.AUDIO_BITRATE", 0);
        } else {
            audioStartBitrate = 0;
        }
        // Same rule as the video bitrate: the mode preference must differ from its default before
        // the value preference is parsed.
        if (audioStartBitrate == 0) {
            String audioBitrateDefault = getString(R.string.pref_startaudiobitrate_default);
            if (!prefs.getString(audioBitrateKey, audioBitrateDefault).equals(audioBitrateDefault)) {
                audioStartBitrate = Integer.parseInt(prefs.getString(audioBitrateValueKey, getString(R.string.pref_startaudiobitratevalue_default)));
            }
        }
        boolean displayHud = readBooleanSetting(R.string.pref_displayhud_key, "org.appspot.apprtc.DISPLAY_HUD", R.string.pref_displayhud_default, local);
        boolean tracing = readBooleanSetting(R.string.pref_tracing_key, "org.appspot.apprtc.TRACING", R.string.pref_tracing_default, local);
        boolean dataChannelEnabled = readBooleanSetting(R.string.pref_enable_datachannel_key, "org.appspot.apprtc.DATA_CHANNEL_ENABLED", R.string.pref_enable_datachannel_default, local);
        boolean ordered = readBooleanSetting(R.string.pref_ordered_key, "org.appspot.apprtc.ORDERED", R.string.pref_ordered_default, local);
        boolean negotiated = readBooleanSetting(R.string.pref_negotiated_key, "org.appspot.apprtc.NEGOTIATED", R.string.pref_negotiated_default, local);
        // Data channel settings are read in every case, but they are only put on the intent below
        // when the channel is enabled.
        int maxRetrMsGot = readIntSetting(R.string.pref_max_retransmit_time_ms_key, "org.appspot.apprtc.MAX_RETRANSMITS_MS", R.string.pref_max_retransmit_time_ms_default, local);
        int maxRetrGot = readIntSetting(R.string.pref_max_retransmits_key, "org.appspot.apprtc.MAX_RETRANSMITS", R.string.pref_max_retransmits_default, local);
        int idNum = readIntSetting(R.string.pref_data_id_key, "org.appspot.apprtc.ID", R.string.pref_data_id_default, local);
        String protocol = readStringSetting(R.string.pref_data_protocol_key, "org.appspot.apprtc.PROTOCOL", R.string.pref_data_protocol_default, local);
        // On an invalid URL, validateUrl shows its dialog, no activity starts, and the screen
        // stays on Connecting...
        if (validateUrl(stringUrl)) {
            Uri roomUri = Uri.parse(stringUrl);
            // The room server URL travels as the intent data; all other values go in extras under
            // the same keys used for reading local settings.
            Intent intent2 = new Intent(this, CallActivity.class);
            intent2.setData(roomUri);
            intent2.putExtra("org.appspot.apprtc.ROOMID", roomId);
            intent2.putExtra("org.appspot.apprtc.LOOPBACK", loopback);
            intent2.putExtra("org.appspot.apprtc.VIDEO_CALL", videoCallEnabled);
            intent2.putExtra("org.appspot.apprtc.SCREENCAPTURE", screencaptureEnabled);
            intent2.putExtra("org.appspot.apprtc.CAMERA2", useCamera2);
            intent2.putExtra("org.appspot.apprtc.VIDEO_WIDTH", videoWidth);
            intent2.putExtra("org.appspot.apprtc.VIDEO_HEIGHT", videoHeight);
            intent2.putExtra("org.appspot.apprtc.VIDEO_FPS", videoFPS);
            intent2.putExtra("org.appsopt.apprtc.VIDEO_CAPTUREQUALITYSLIDER", captureQualitySlider);
            intent2.putExtra("org.appspot.apprtc.VIDEO_BITRATE", bitrate);
            intent2.putExtra("org.appspot.apprtc.VIDEOCODEC", videoCodec);
            intent2.putExtra("org.appspot.apprtc.HWCODEC", useInstH264HW);
            intent2.putExtra("org.appspot.apprtc.CAPTURETOTEXTURE", captureTotexMode);
            intent2.putExtra("org.appspot.apprtc.FLEXFEC", flexfecEnabled);
            intent2.putExtra("org.appspot.apprtc.NOAUDIOPROCESSING", noAudioModeCheck);
            intent2.putExtra("org.appspot.apprtc.AECDUMP", enableAec);
            intent2.putExtra("org.appspot.apprtc.OPENSLES", useOpenSles);
            intent2.putExtra("org.appspot.apprtc.DISABLE_BUILT_IN_AEC", disableBuiltInAec);
            intent2.putExtra("org.appspot.apprtc.DISABLE_BUILT_IN_AGC", disableBuiltInAgc);
            intent2.putExtra("org.appspot.apprtc.DISABLE_BUILT_IN_NS", disableBuiltInNs);
            intent2.putExtra("org.appspot.apprtc.ENABLE_LEVEL_CONTROL", enableLevelControl);
            intent2.putExtra("org.appspot.apprtc.DISABLE_WEBRTC_GAIN_CONTROL", disableWebRtcAGCAndHPF);
            intent2.putExtra("org.appspot.apprtc.AUDIO_BITRATE", audioStartBitrate);
            intent2.putExtra("org.appspot.apprtc.AUDIOCODEC", audioCodec);
            intent2.putExtra("org.appspot.apprtc.DISPLAY_HUD", displayHud);
            intent2.putExtra("org.appspot.apprtc.TRACING", tracing);
            intent2.putExtra("org.appspot.apprtc.CMDLINE", commandLine);
            intent2.putExtra("org.appspot.apprtc.RUNTIME", runTimeMs);
            intent2.putExtra("org.appspot.apprtc.DATA_CHANNEL_ENABLED", dataChannelEnabled);
            // Without this flag, none of the six data channel extras are sent.
            if (dataChannelEnabled) {
                intent2.putExtra("org.appspot.apprtc.ORDERED", ordered);
                intent2.putExtra("org.appspot.apprtc.MAX_RETRANSMITS_MS", maxRetrMsGot);
                intent2.putExtra("org.appspot.apprtc.MAX_RETRANSMITS", maxRetrGot);
                intent2.putExtra("org.appspot.apprtc.PROTOCOL", protocol);
                intent2.putExtra("org.appspot.apprtc.NEGOTIATED", negotiated);
                intent2.putExtra("org.appspot.apprtc.ID", idNum);
            }
            // In local mode, the four file-related extras are forwarded only when the launching
            // intent carries them; absent ones stay absent rather than being set to defaults.
            if (local) {
                if (getIntent().hasExtra("org.appspot.apprtc.VIDEO_FILE_AS_CAMERA")) {
                    intent2.putExtra("org.appspot.apprtc.VIDEO_FILE_AS_CAMERA", getIntent().getStringExtra("org.appspot.apprtc.VIDEO_FILE_AS_CAMERA"));
                }
                if (getIntent().hasExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE")) {
                    intent2.putExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE", getIntent().getStringExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE"));
                }
                if (getIntent().hasExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_WIDTH")) {
                    intent2.putExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_WIDTH", getIntent().getIntExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_WIDTH", 0));
                }
                if (getIntent().hasExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_HEIGHT")) {
                    intent2.putExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_HEIGHT", getIntent().getIntExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_HEIGHT", 0));
                }
            }
            // Request code 1 is the code that onActivityResult matches in order to finish this
            // screen.
            startActivityForResult(intent2, 1);
        }
    }


    /**
     * Loads shared preferences and resolves preference keys from string resources; it must run
     * before startCall, which reads prefs and the key fields set here.
     */
    private void initPreferences() {
        // Initialize default preferences if called first time.
        PreferenceManager.setDefaultValues(context, R.xml.preferences, false);
        // Stored in the static prefs that startCall and the read...Setting helpers use.
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String videoCallKey = getString(R.string.pref_videocall_key);
        String screencaptureKey = getString(R.string.pref_screencapture_key);
        String camera2Key = getString(R.string.pref_camera2_key);
        // The keys stored in fields are the ones startCall reads directly rather than through the
        // read...Setting helpers.
        resolutionKey = getString(R.string.pref_resolution_key);
        fpsKey = getString(R.string.pref_fps_key);
        String captureQualityKey = getString(R.string.pref_capturequalityslider_key);
        maxVideoBitrateKey = getString(R.string.pref_maxvideobitrate_key);
        maxVideoBitrateValueKey = getString(R.string.pref_maxvideobitratevalue_key);
        String videoCodecKey = getString(R.string.pref_videocodec_key);
        String hwCodecKey = getString(R.string.pref_hwcodec_key);
        String capToTexKey = getString(R.string.pref_capturetotexture_key);
        String flexfecKey = getString(R.string.pref_flexfec_key);
        audioBitrateKey = getString(R.string.pref_startaudiobitrate_key);
        audioBitrateValueKey = getString(R.string.pref_startaudiobitratevalue_key);
        String audioCodecKey = getString(R.string.pref_audiocodec_key);
        String noAudioProcessingKey = getString(R.string.pref_noaudioprocessing_key);
        String aecDumpKey = getString(R.string.pref_aecdump_key);
        String useOpenSLESKey = getString(R.string.pref_opensles_key);
        String disableBuiltInAECKey = getString(R.string.pref_disable_built_in_aec_key);
        String disableBuiltInAGCKey = getString(R.string.pref_disable_built_in_agc_key);
        String disableBuiltInNSKey = getString(R.string.pref_disable_built_in_ns_key);
        String enableLevelControlKey = getString(R.string.pref_enable_level_control_key);
        String disableWebRtcGainControlKey = getString(R.string.pref_disable_webrtc_agc_and_hpf_key);
        String displayHudKey = getString(R.string.pref_displayhud_key);
        String tracingKey = getString(R.string.pref_tracing_key);
        roomServerUrlKey = getString(R.string.pref_room_server_url_key);
        String roomKey = getString(R.string.pref_room_key);
        String roomListKey = getString(R.string.pref_room_list_key);
        String dataChannelEnabledKey = getString(R.string.pref_enable_datachannel_key);
        String orderedKey = getString(R.string.pref_ordered_key);
        String maxRetrMsKey = getString(R.string.pref_max_retransmit_time_ms_key);
        String maxRetrKey = getString(R.string.pref_max_retransmits_key);
        String protocolKey = getString(R.string.pref_data_protocol_key);
        String negotiatedKey = getString(R.string.pref_negotiated_key);
        String dataIdKey = getString(R.string.pref_data_id_key);
    }

    /**
     * Boolean.parseBoolean yields true only for the text "true" in any case, so any other default
     * resource text counts as false.
     */
    private boolean readBooleanSetting(int id, String str, int resourceId, boolean local) {
        boolean defaultValue = Boolean.parseBoolean(getString(resourceId));
        // In local mode, the launching intent's extra named str wins, with the resource default
        // when it is absent. Otherwise the preference under the key resource id is read, and str
        // is never used.
        if (local) {
            return getIntent().getBooleanExtra(str, defaultValue);
        }
        return prefs.getBoolean(getString(id), defaultValue);
    }

    /**
     * Uses the same source choice as readBooleanSetting, but the preference is stored as text. The
     * resource default is parsed first, so a non-numeric default resource throws before either
     * source is tried.
     */
    private int readIntSetting(int key, String str, int resourceId, boolean local) {
        String stringValue = getString(resourceId);
        int defaultValue = Integer.parseInt(stringValue);
        if (local) {
            return getIntent().getIntExtra(str, defaultValue);
        }
        String prefKey = getString(key);
        String storedValue = prefs.getString(prefKey, stringValue);
        // A stored value such as abc is logged with its key, and the parsed resource default is
        // returned instead.
        try {
            return Integer.parseInt(storedValue);
        } catch (NumberFormatException e) {
            Log.e("XXX", "Wrong setting for: " + prefKey + ":" + storedValue);
            return defaultValue;
        }
    }

    /**
     * The non-local path reads the preference, with the resource text as default. The local path
     * uses the intent extra and falls back to the resource text only when the extra is absent.
     */
    private String readStringSetting(int id, String str, int resourceId, boolean local) {
        String defaultValue = getString(resourceId);
        String localValue;
        if (!local) {
            return prefs.getString(getString(id), defaultValue);
        }
        String intentValue = getIntent().getStringExtra(str);
        if (intentValue != null) {
            localValue = intentValue;
        } else {
            localValue = defaultValue;
        }
        return localValue;
    }

    /**
     * Accepts only URLs that URLUtil sees as http or https. Anything else shows a dialog that the
     * back key cannot dismiss, only its OK button, and then returns false.
     */
    private boolean validateUrl(String url) {
        if (URLUtil.isHttpsUrl(url) || URLUtil.isHttpUrl(url)) {
            return true;
        }
        new AlertDialog.Builder(this).setTitle(getText(R.string.invalid_url_title)).setMessage(getString(R.string.invalid_url_text, url)).setCancelable(false).setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        }).create().show();
        return false;
    }

    public boolean isNetworkAvailable() {
        // No active network counts as offline.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // isConnected is checked as well, since an active network may not yet be connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Request code 1 comes from startCall. On a command line run, CallActivity's result code is
     * passed on and the static flag is cleared so a later run starts clean. In every
     * request-code-1 case this screen finishes, and other request codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && commandLineRun) {
            setResult(resultCode);
            commandLineRun = false;
            finish();
        } else if (requestCode == 1) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Cancelling stops a pending countdown, so no room request is sent after the screen is
        // left.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar must be removed before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The full-screen and keep-screen-on flags are set before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_data_making);
        // context must be set before initPreferences and setupSearchButton, which both use it;
        // initPreferences in turn must come before any startCall.
        context = this;
        initPreferences();
        requestPermissions();
        /*Start Banner   Ads*/
        LinearLayout adContainerView = findViewById(R.id.ad_view);
        // The ad helper gets this activity and the container; nothing in this class keeps a
        // reference to it.
        new NativeBannerAds(this, adContainerView);
        /*End Banner Ads*/
        setupSearchButton();
    }
}
