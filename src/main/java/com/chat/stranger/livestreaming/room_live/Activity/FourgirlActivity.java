/*
 * Grid of four pictures. Tapping one opens ImageAct with that picture's position as the "key"
 * extra, routed through FullScreenAds. The activity is its own click listener, and onClick maps
 * each view id to a fixed position. Two ad containers get a banner and a native banner.
 */
package com.chat.stranger.livestreaming.room_live.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.chat.stranger.livestreaming.R;
import com.chat.stranger.livestreaming.ads.MultiAdBanner;
import com.chat.stranger.livestreaming.ads.FullScreenAds;
import com.chat.stranger.livestreaming.ads.NativeBannerAds;

public class FourgirlActivity extends AppCompatActivity implements OnClickListener{

    ImageView  girl4Image, girl2Image, girl3Image,girl1Image;
    Intent intent;

    LinearLayout adLayout;
    LinearLayout adLayout1;

    /**
     * FullScreenAds handles the back press first, then the default behaviour finishes the
     * activity.
     */
    @Override
    public void onBackPressed() {

        FullScreenAds fullScreenAds = new FullScreenAds(this);
        fullScreenAds.handleBackPressed();
        super.onBackPressed();

    }

    /**
     * Ids d11 to d44 map to keys 0 to 3, which ImageAct uses to index its four-entry image array,
     * so any added picture needs a matching entry there. Clicks from any other view match no case
     * and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.d11:
                this.intent = new Intent(this, ImageAct.class);
                this.intent.putExtra("key", 0);
                new FullScreenAds(this, this.intent);

                break;
            case R.id.d22:
                this.intent = new Intent(this, ImageAct.class);
                this.intent.putExtra("key", 1);
                new FullScreenAds(this, this.intent);
                break;
            case R.id.d33:
                this.intent = new Intent(this, ImageAct.class);
                this.intent.putExtra("key", 2);
                new FullScreenAds(this, this.intent);
                break;
            case R.id.d44:
                this.intent = new Intent(this, ImageAct.class);
                this.intent.putExtra("key", 3);
                new FullScreenAds(this, this.intent);
                break;
        }
    }

    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_four_girl);
        this.girl1Image = findViewById(R.id.d11);
        this.girl2Image = findViewById(R.id.d22);
        this.girl3Image = findViewById(R.id.d33);
        this.girl4Image = findViewById(R.id.d44);
        this.adLayout = findViewById(R.id.ad_view);
        this.adLayout1 = findViewById(R.id.ad_view1);

        new MultiAdBanner(this, adLayout);
        new NativeBannerAds(this, adLayout1);


        this.girl1Image.setOnClickListener(this);
        this.girl2Image.setOnClickListener(this);
        this.girl3Image.setOnClickListener(this);
        this.girl4Image.setOnClickListener(this);
    }
}
