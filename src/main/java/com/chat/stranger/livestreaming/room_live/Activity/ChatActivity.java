/*
 * Simulated one-to-one chat. The profile shown is chosen by the "key" extra. Each sent message is
 * appended to the list as the user's own, and three seconds later a canned reply from the replies
 * array is appended. The send button stays disabled from a send until its reply arrives, so only
 * one reply is pending at a time. A data-set observer keeps the list scrolled to the newest
 * message.
 */
package com.chat.stranger.livestreaming.room_live.Activity;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.chat.stranger.livestreaming.R;
import com.chat.stranger.livestreaming.ads.FullScreenAds;
import com.chat.stranger.livestreaming.room_live.Model.ChatMessage;
import com.chat.stranger.livestreaming.room_live.Model.MessageAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatActivity extends AppCompatActivity {

    /**
     * Kept parallel to names: index k gives both the picture and the name for the profile opened
     * with key k, so the two arrays must keep the same order and length.
     */
    private int[] profilePictures = {R.drawable.pic1, R.drawable.pic2, R.drawable.pic3, R.drawable.pic4, R.drawable.pic5, R.drawable.pic6, R.drawable.pic7, R.drawable.pic8, R.drawable.pic9, R.drawable.pic10};
    private String[] names = {"Ayaa", "Bouchra", "Doha", "Farah", "Fatimzahra", "Imane", "Kamila", "Marrya", "Nadia", "Nadin"};
    private String[] replies = {"Hello", "Hwo Are You?", "I'm fine", "And You ?", "thanks", "Good!"};
    private EditText messageInput;
    private ImageView sendButton;
    private MessageAdapter messageAdapter;
    private ListView chatList;
    CircleImageView profileImage;
    ImageView typingIcon;
    ImageView backButton;
    /**
     * Position of the next canned reply; it climbs from 0 to 5 and then stays at 5.
     */
    private int replyIndex = 0;
    /**
     * Read as the sender flag of a reply when the delayed task runs; scheduleReply sets it to
     * false before posting, so replies are built as not mine.
     */
    private boolean mine = true;


    /**
     * Adds the input text as the user's message, clears the input and schedules the reply. The
     * typing icon is shown until the reply task hides it.
     */
    private boolean sendMessage() {
        mine = true;
        this.messageAdapter.add(new ChatMessage(true, this.messageInput.getText().toString()));
        this.messageInput.setText("");
        scheduleReply();
        typingIcon.setVisibility(View.VISIBLE);
        return true;
    }

    /**
     * The Handler binds to the calling thread's looper, here the main thread, so the task may
     * touch views directly. Example: the first send adds "Hello" and moves replyIndex to 1; the
     * sixth and every later send add "Good!".
     */
    private void scheduleReply() {
        this.mine = false;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // after the fifth reply the last one is repeated
                if (replyIndex >= 5) {
                    messageAdapter.add(new ChatMessage(mine, replies[replyIndex]));
                } else {
                    messageAdapter.add(new ChatMessage(mine, replies[replyIndex]));
                    replyIndex++;
                }
                // Re-enables the button that the click handler disabled right after sending.
                sendButton.setEnabled(true);

                typingIcon.setVisibility(View.INVISIBLE);

            }
        }, 3000);
    }

    @Override
    public void onBackPressed() {
        FullScreenAds fullScreenAds = new FullScreenAds(this);
        fullScreenAds.handleBackPressed();
        super.onBackPressed();

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Defaults to 0 when the extra is absent, and must be 0 to 9 to index names and
        // profilePictures.
        int key = getIntent().getIntExtra("key", 0);

        typingIcon = findViewById(R.id.typing_icon);
        backButton = findViewById(R.id.back_button);
        profileImage = findViewById(R.id.imageView_profil);
        sendButton = findViewById(R.id.button_send);
        chatList = findViewById(R.id.list_view_talking);

        TextView nameView = findViewById(R.id.textView_profil);
        nameView.setText(names[key]);
        profileImage.setImageResource(profilePictures[key]);

        backButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                onBackPressed();

            }
        });


        messageAdapter = new MessageAdapter(getApplicationContext(), R.layout.customlist_right);
        chatList.setAdapter(messageAdapter);

        messageInput = findViewById(R.id.edit_text_message);
        sendButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                // Only a completely empty input is refused; text made only of spaces is still
                // sent.
                if (messageInput.getText().toString().isEmpty()) {

                    Toast.makeText(ChatActivity.this, "Enter Message!", Toast.LENGTH_SHORT).show();

                } else {
                    sendMessage();
                    // Blocks further sends until the reply task re-enables the button.
                    sendButton.setEnabled(false);
                }
            }
        });

        chatList.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        chatList.setAdapter(messageAdapter);
        messageAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // Selecting the last position after every change keeps the newest message in view;
                // on an empty adapter the position would be -1.
                chatList.setSelection(messageAdapter.getCount() - 1);
            }
        });
    }



}
