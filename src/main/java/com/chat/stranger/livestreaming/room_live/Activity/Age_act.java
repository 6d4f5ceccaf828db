/*
 * First screen of the flow. On creation it goes fullscreen, shows a splash and a banner ad,
 * requests the runtime permissions the app's calling features use, and shows a notice dialog until
 * the user accepts it once. Whether the notice was accepted is kept in the private
 * "sharedPreferences" file under the key "notice". getSharedString reads it and saveSharedString
 * writes it, both through the context field, so that field must be set before either runs. Tapping
 * next hands an intent for GenderAct to FullScreenAds instead of starting it here.
 */
package com.chat.stranger.livestreaming.room_live.Activity;

import android.Manifest.permission;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.chat.stranger.livestreaming.R;
import com.chat.stranger.livestreaming.ads.MultiAdBanner;
import com.chat.stranger.livestreaming.ads.FullScreenAds;
import com.startapp.sdk.ads.splash.SplashConfig;
import com.startapp.sdk.ads.splash.SplashConfig.Theme;
import com.startapp.sdk.adsbase.StartAppAd;

public class Age_act extends AppCompatActivity {

    /**
     * Set to this activity in onCreate, and every permission check and preference access reads it,
     * so a call made before that assignment would dereference null.
     */
    Context context;

    public Dialog noticeDialog;

    /**
     * Always returns true whatever context is passed; onCreate calls it and ignores the result.
     */
    public static boolean isAdAllowed(Context context) {
        return true;
    }

    /**
     * Each has...Permission helper compares checkSelfPermission for a single permission against
     * PERMISSION_GRANTED, using the context field.
     */
    private boolean hasBluetoothPermission() {
        return ContextCompat.checkSelfPermission(context, permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED;

    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(context, permission.CAMERA) == PackageManager.PERMISSION_GRANTED;

    }

    private boolean hasCaptureVideoPermission() {
        return ContextCompat.checkSelfPermission(context, permission.CAPTURE_VIDEO_OUTPUT) == PackageManager.PERMISSION_GRANTED;

    }

    private boolean hasChangeNetworkStatePermission() {
        return ContextCompat.checkSelfPermission(context, permission.CHANGE_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED;

    }

    private boolean hasModifyAudioPermission() {
        return ContextCompat.checkSelfPermission(context, permission.MODIFY_AUDIO_SETTINGS) == PackageManager.PERMISSION_GRANTED;

    }

    private boolean hasReadStoragePermission() {
        return ContextCompat.checkSelfPermission(context, permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

    }

    private boolean hasRecordAudioPermission() {
        return ContextCompat.checkSelfPermission(context, permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;

    }

    private boolean hasWriteStoragePermission() {
        return ContextCompat.checkSelfPermission(context, permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

    }

    private boolean hasInternetPermission() {
        return ContextCompat.checkSelfPermission(context, permission.INTERNET) == PackageManager.PERMISSION_GRANTED;

    }

    private boolean hasAccessNetworkStatePermission() {
        return ContextCompat.checkSelfPermission(context, permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * Returns early on devices older than Lollipop, or when all ten permissions are already
     * granted; the && chain stops at the first one that is missing. Otherwise it asks for all ten
     * at once, including any already granted, under request code 1.
     */
    private void requestAppPermissions() {
        if (VERSION.SDK_INT < VERSION_CODES.LOLLIPOP || hasInternetPermission() && hasAccessNetworkStatePermission() && hasCameraPermission() && hasChangeNetworkStatePermission() && hasModifyAudioPermission() && hasRecordAudioPermission() && hasBluetoothPermission() && hasWriteStoragePermission() && hasCaptureVideoPermission() && hasReadStoragePermission()) {
            return;
        }

        ActivityCompat.requestPermissions(this, new String[]{permission.CAMERA, permission.CHANGE_NETWORK_STATE, permission.MODIFY_AUDIO_SETTINGS, permission.RECORD_AUDIO, permission.BLUETOOTH, permission.INTERNET, permission.WRITE_EXTERNAL_STORAGE, permission.ACCESS_NETWORK_STATE, permission.CAPTURE_VIDEO_OUTPUT, permission.READ_EXTERNAL_STORAGE}, 1);
    }

    /**
     * Builds a new dialog on each call and keeps it in noticeDialog so the accept listener can
     * dismiss it. Accepting writes "notice" as "true", which stops onCreate from showing it on
     * later launches.
     */
    public void showNoticeDialog() {
        noticeDialog = new Dialog(this, R.style.Transparent);
        noticeDialog.setContentView(R.layout.mts_notice_lay);

        ImageView accept = noticeDialog.findViewById(R.id.accept);
        accept.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                noticeDialog.dismiss();
                saveSharedString("notice", "true");
            }
        });

        // Showing a dialog for an activity whose window is being torn down fails, so nothing is
        // shown while the activity is finishing.
        if (!isFinishing()) {
            noticeDialog.show();
        }
    }

    /**
     * Both helpers use the same private file "sharedPreferences", which is separate from the
     * "mypref" file that onCreate opens.
     */
    public String getSharedString(String key, String defaultValue) {
        return context.getSharedPreferences("sharedPreferences", MODE_PRIVATE).getString(key, defaultValue);
    }

    public boolean saveSharedString(String key, String value) {
        Editor editor = context.getSharedPreferences("sharedPreferences", MODE_PRIVATE).edit();
        editor.putString(key, value);
        // commit writes synchronously and reports whether the write succeeded; the dialog's accept
        // handler ignores that result.
        return editor.commit();
    }

    TextView nextButton;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_age);
        StartAppAd.disableSplash();
        StartAppAd.showSplash(this, savedInstanceState, new SplashConfig().setTheme(Theme.OCEAN).setAppName(getResources().getString(R.string.app_name)).setLogo(R.drawable.logo).setOrientation(SplashConfig.Orientation.PORTRAIT));
        LinearLayout ad_view = findViewById(R.id.ad_view);
        new MultiAdBanner(this, ad_view);
        // Assigned before requestAppPermissions and getSharedString below, which both read it.
        this.context = this;

        getSharedPreferences("mypref", MODE_PRIVATE);

        isAdAllowed(this);
        requestAppPermissions();


        // An unset key returns the default "false", so the first launch always shows the notice;
        // the comparison ignores case.
        if (getSharedString("notice", "false").equalsIgnoreCase("false")) {
            showNoticeDialog();
        }


        nextButton = findViewById(R.id.next);
        nextButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                // The intent is passed to FullScreenAds rather than started directly.
                Intent intent = new Intent(Age_act.this, GenderAct.class);
                new FullScreenAds(Age_act.this, intent);

            }
        });


    }
}
