/*
 * List of profiles backed by PictureAdapter. Tapping a row opens ChatActivity for that profile,
 * routed through FullScreenAds. The back button in the layout behaves like the system back key.
 */
package com.chat.stranger.livestreaming.room_live.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.chat.stranger.livestreaming.R;
import com.chat.stranger.livestreaming.ads.FullScreenAds;
import com.chat.stranger.livestreaming.ads.MultiAdBanner;
import com.chat.stranger.livestreaming.ads.NativeBannerAds;
import com.chat.stranger.livestreaming.room_live.Model.PictureAdapter;

public class Girl_listAct extends AppCompatActivity {
    ListView girlList;

    @Override
    public void onBackPressed() {

        FullScreenAds fullScreenAds = new FullScreenAds(this);
        fullScreenAds.handleBackPressed();
        super.onBackPressed();

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_girllist);

        LinearLayout adLayout = findViewById(R.id.ad_view);
        new NativeBannerAds(this,adLayout);

        LinearLayout adLayout1 = findViewById(R.id.ad_view1);
        new MultiAdBanner(this,adLayout1);

        // Calls onBackPressed so the on-screen button also goes through the FullScreenAds handling
        // before the activity closes.
        findViewById(R.id.back_button).setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
        this.girlList = findViewById(R.id.list_view);
        BaseAdapter baseAdapter = new PictureAdapter(this);
        this.girlList.setAdapter(baseAdapter);
        baseAdapter.notifyDataSetChanged();
        this.girlList.setOnItemClickListener(new OnItemClickListener() {

            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                Intent intent = new Intent(Girl_listAct.this, ChatActivity.class);
                // The row position becomes the "key" extra. ChatActivity indexes its ten-entry
                // name and picture arrays with it, so the adapter's rows must stay in the same
                // order and number no more than ten.
                intent.putExtra("key", i);
                new FullScreenAds(Girl_listAct.this, intent);
            }
        });

    }


}
