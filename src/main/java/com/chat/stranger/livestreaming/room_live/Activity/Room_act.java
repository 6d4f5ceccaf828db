/*
 * Room picker made of four tappable rows, each with an indicator icon. A tap marks that row's icon
 * selected and the other three unselected, then after 500 ms hands an intent for ServerActivity to
 * FullScreenAds. All four rows lead to the same screen with no extra data, so the choice only
 * changes the icons here.
 */
package com.chat.stranger.livestreaming.room_live.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.chat.stranger.livestreaming.LiveCall.ServerActivity;
import com.chat.stranger.livestreaming.R;
import com.chat.stranger.livestreaming.ads.MultiAdBanner;
import com.chat.stranger.livestreaming.ads.FullScreenAds;

public class Room_act extends AppCompatActivity {

    /**
     * Row containers that receive the taps; the indicator icons that follow pair with them by
     * number.
     */
    RelativeLayout room1Layout;
    RelativeLayout room2Layout;
    RelativeLayout room3Layout;
    RelativeLayout room4Layout;
    ImageView room1Icon;
    ImageView room2Icon;
    ImageView room3Icon;
    ImageView room4Icon;

    /**
     * FullScreenAds gets the back press first, then super finishes the activity.
     */
    @Override
    public void onBackPressed() {

        FullScreenAds fullScreenAds = new FullScreenAds(this);
        fullScreenAds.handleBackPressed();
        super.onBackPressed();

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_room);
        LinearLayout ad_view = findViewById(R.id.ad_view1);
        new MultiAdBanner(this, ad_view);


        this.room1Layout = findViewById(R.id.room1);
        this.room2Layout = findViewById(R.id.room2);
        this.room3Layout = findViewById(R.id.room3);
        this.room4Layout = findViewById(R.id.room4);
        this.room1Icon = findViewById(R.id.iroom1);
        this.room2Icon = findViewById(R.id.iroom2);
        this.room3Icon = findViewById(R.id.iroom3);
        this.room4Icon = findViewById(R.id.iroom4);
        // The four listeners differ only in which icon gets btn_select, so adding a room means
        // adding its icon reset to every listener.
        this.room1Layout.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                room1Icon.setImageResource(R.drawable.btn_select);
                room2Icon.setImageResource(R.drawable.btn_unselect);
                room3Icon.setImageResource(R.drawable.btn_unselect);
                room4Icon.setImageResource(R.drawable.btn_unselect);

                // The delay lets the selected icon be drawn before navigation starts. Handler()
                // binds to the main looper here, so the runnable runs on the UI thread. Each tap
                // posts its own runnable, so two quick taps schedule two navigations.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Intent intent = new Intent(Room_act.this, ServerActivity.class);
                        new FullScreenAds(Room_act.this, intent);

                    }
                }, 500);
            }
        });
        // Same as room 1, with the second icon selected.
        this.room2Layout.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                room1Icon.setImageResource(R.drawable.btn_unselect);
                room2Icon.setImageResource(R.drawable.btn_select);
                room3Icon.setImageResource(R.drawable.btn_unselect);
                room4Icon.setImageResource(R.drawable.btn_unselect);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Intent intent = new Intent(Room_act.this, ServerActivity.class);
                        new FullScreenAds(Room_act.this, intent);

                    }
                }, 500);
            }
        });
        // Same pattern, with the third icon selected.
        this.room3Layout.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                room1Icon.setImageResource(R.drawable.btn_unselect);
                room2Icon.setImageResource(R.drawable.btn_unselect);
                room3Icon.setImageResource(R.drawable.btn_select);
                room4Icon.setImageResource(R.drawable.btn_unselect);

                new Handler().postDelayed(new Runnable() {
                    public void run() {


                        Intent intent = new Intent(Room_act.this, ServerActivity.class);
                        new FullScreenAds(Room_act.this, intent);

                    }
                }, 500);
            }
        });
        // Same pattern, with the fourth icon selected; like the others, it opens ServerActivity
        // without passing which room was picked.
        this.room4Layout.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                room1Icon.setImageResource(R.drawable.btn_unselect);
                room2Icon.setImageResource(R.drawable.btn_unselect);
                room3Icon.setImageResource(R.drawable.btn_unselect);
                room4Icon.setImageResource(R.drawable.btn_select);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Intent intent = new Intent(Room_act.this, ServerActivity.class);
                        new FullScreenAds(Room_act.this, intent);

                    }
                }, 500);
            }
        });
    }
}
