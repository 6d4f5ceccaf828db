/*
 * Shows one picture and its description, chosen by the "key" extra, with two ad containers and a
 * button that continues to Girl_listAct through FullScreenAds. The key is read once in onCreate
 * and used as an index into both images and the text_contenu string array.
 */
package com.chat.stranger.livestreaming.room_live.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chat.stranger.livestreaming.R;
import com.chat.stranger.livestreaming.ads.FullScreenAds;
import com.chat.stranger.livestreaming.ads.MultiAdBanner;
import com.chat.stranger.livestreaming.ads.NativeBannerAds;

public class ImageAct extends AppCompatActivity {

    public String[] descriptions;
    public Button goLiveButton;
    /**
     * Four entries, matching the keys 0 to 3 sent by FourgirlActivity.
     */
    public int[] images = {R.drawable.girl1, R.drawable.girl2, R.drawable.girl3, R.drawable.girl4};
    public TextView descriptionView;
    /**
     * Holds the key received in onCreate, where it picks the description.
     */
    public int currentIndex = 0;
    public ImageView imageView;

    @Override
    public void onBackPressed() {

        FullScreenAds fullScreenAds = new FullScreenAds(this);
        fullScreenAds.handleBackPressed();
        super.onBackPressed();

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image);

        LinearLayout adLayout = findViewById(R.id.ad_view);
        new NativeBannerAds(this,adLayout);

        LinearLayout adLayout1 = findViewById(R.id.ad_view1);
        new MultiAdBanner(this, adLayout1);

        findViewById(R.id.back_button).setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Loaded before the key is applied below; the array needs an entry for every index of
        // images, or the description lookup throws.
        this.descriptions = getResources().getStringArray(R.array.text_contenu);
        this.descriptionView = findViewById(R.id.text_view_scroll);
        this.imageView = findViewById(R.id.image_view_scroll);
        this.goLiveButton = findViewById(R.id.button_go_live);
        this.goLiveButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(ImageAct.this, Girl_listAct.class);
                new FullScreenAds(ImageAct.this, intent);
            }
        });
        // Defaults to 0 when the extra is missing.
        int intExtra = getIntent().getIntExtra("key", 0);
        this.currentIndex = intExtra;
        this.imageView.setImageResource(this.images[intExtra]);
        this.descriptionView.setText(this.descriptions[this.currentIndex]);
    }
}
