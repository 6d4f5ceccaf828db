/*
 * Shows the room id it receives in its intent and finishes with RESULT_OK however it is left,
 * either by the hang-up button or by back.
 */
package com.chat.stranger.livestreaming.LiveCall;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chat.stranger.livestreaming.R;

/**
 * The call screen that ServerActivity opens for result: it shows the room it was handed. The
 * call's media (engine, camera, renderer) is not part of this project. Hanging up, or back, ends
 * the call with RESULT_OK.
 */
public class CallActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call);
        ((TextView) findViewById(R.id.room_name)).setText(getIntent().getStringExtra("org.appspot.apprtc.ROOMID"));
        findViewById(R.id.hang_up).setOnClickListener(v -> hangUp());
    }

    /**
     * Back goes through hangUp so that the caller sees RESULT_OK instead of the default
     * RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        hangUp();
    }

    private void hangUp() {
        // The result must be set before finish so that it is delivered to the caller's
        // onActivityResult.
        setResult(RESULT_OK);
        finish();
    }
}
