/*
 * Collects a nickname and a gender choice before moving on to Select_act. Only the nickname
 * decides whether navigation happens. The gender images just swap between selected and plain
 * drawables, and the choice is neither stored nor put in the intent.
 */
package com.chat.stranger.livestreaming.room_live.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.chat.stranger.livestreaming.R;
import com.chat.stranger.livestreaming.ads.MultiAdBanner;
import com.chat.stranger.livestreaming.ads.FullScreenAds;

public class GenderAct extends AppCompatActivity {

    TextView goButton;
    ImageView maleImage;
    ImageView femaleImage;
    EditText nameInput;

    /**
     * FullScreenAds handles the back press before the default behaviour closes this screen.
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
        setContentView(R.layout.activity_gender);


        LinearLayout ad_view = findViewById(R.id.ad_view);
        new MultiAdBanner(this, ad_view);

        this.nameInput = findViewById(R.id.name);
        this.goButton = findViewById(R.id.bt_go);
        this.goButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                // Any non-empty text passes, including text made only of spaces, and the name
                // itself is not added to the intent.
                if (nameInput.getText().toString().length() >= 1) {
                    Intent intent = new Intent(GenderAct.this, Select_act.class);
                    new FullScreenAds(GenderAct.this, intent);
                } else {
                    Toast.makeText(GenderAct.this, "Please Enter Nick Name", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.maleImage = findViewById(R.id.male);
        // This listener refers to femaleImage, which is assigned a few lines later. That works
        // because clicks can only be delivered after onCreate has returned.
        this.maleImage.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                maleImage.setImageResource(R.drawable.male_selected);
                femaleImage.setImageResource(R.drawable.female);
            }
        });
        this.femaleImage = findViewById(R.id.female);
        // Selecting one gender resets the other's image, so at most one of them looks selected.
        this.femaleImage.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                femaleImage.setImageResource(R.drawable.female_selected);
                maleImage.setImageResource(R.drawable.male);
            }
        });
    }
}
