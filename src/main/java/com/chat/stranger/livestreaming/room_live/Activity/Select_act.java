/*
 * Shows a screen with two image buttons and banner ads; each button builds an Intent for its
 * target activity and passes it to FullScreenAds along with this activity. Pressing back opens an
 * exit dialog instead of leaving. Its Yes button stays disabled through a six-second countdown,
 * and once enabled it closes the task and ends the process.
 */
package com.chat.stranger.livestreaming.room_live.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chat.stranger.livestreaming.R;
import com.chat.stranger.livestreaming.ads.MultiAdBanner;
import com.chat.stranger.livestreaming.ads.FullScreenAds;
import com.chat.stranger.livestreaming.ads.NativeBannerAds;

public class Select_act extends AppCompatActivity {

    ImageView videoButton,chatButton;
    /**
     * Both click handlers share this field, and each click overwrites it with a new Intent before
     * passing it on.
     */
    Intent intent;

    /**
     * Each call builds and shows a new dialog with its own banner and countdown timer.
     */
    public void showExitDialog(){
        final Dialog dialog = new Dialog(Select_act.this,R.style.creativeDialogTheme);
        dialog.setContentView(R.layout.exit_app_dialog);
        dialog.setCancelable(true);
        LinearLayout linearLayout=dialog.findViewById(R.id.ad_view);
        new MultiAdBanner(this,linearLayout);
        TextView yesButton = dialog.findViewById(R.id.bt_yes);
        // Yes stays disabled until the timer below finishes, so exit cannot be confirmed during
        // the first six seconds.
        yesButton.setEnabled(false);
        new CountDownTimer(6000,1000){
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the remainder, so 4,200 ms left shows 4.
                yesButton.setText((millisUntilFinished/1000)+"");
            }
            @Override
            public void onFinish() {
                yesButton.setText("Yes");
                yesButton.setEnabled(true);
            }
        }.start();
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                    // Finishes this activity and those below it in the same task; the version
                    // check guards a call that exists only from API 16.
                    finishAffinity();
                }
                // Ends the process after the activities have been told to finish.
                System.exit(0);
            }
        });
        TextView no =dialog.findViewById(R.id.bt_no);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back never finishes this activity directly; it only opens the confirmation dialog.
        showExitDialog();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_select);
        LinearLayout bannerAdView1 = findViewById(R.id.ad_view1);
        new MultiAdBanner(this, bannerAdView1);
        LinearLayout nativeBannerAdView = findViewById(R.id.ad_view);
        new NativeBannerAds(this, nativeBannerAdView);

        videoButton = findViewById(R.id.livevideo);
        chatButton = findViewById(R.id.livechat);

        chatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent=new Intent(Select_act.this,FourgirlActivity.class);
                new FullScreenAds(Select_act.this,intent);
            }
        });
        videoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent=new Intent(Select_act.this,Room_act.class);
                new FullScreenAds(Select_act.this,intent);
            }
        });
    }
}
