/*
 * Feeds chat messages to a list view, choosing the right or left bubble layout by whether the
 * message is the user's own. Messages are kept in a local list that backs getItem and getCount.
 */
package com.chat.stranger.livestreaming.room_live.Model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.chat.stranger.livestreaming.R;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends ArrayAdapter <ChatMessage> {

    private TextView textView;
    /**
     * add writes each message both here and to the base list, and getItem and getCount read only
     * from this list.
     */
    private List<ChatMessage> messages = new ArrayList<ChatMessage>();

    public MessageAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
    }

    @Override
    public void add(ChatMessage object) {
        messages.add(object);
        // With the default notify-on-change setting, the base add also tells observers that the
        // data changed, so the list redraws.
        super.add(object);
    }

    @Override
    public ChatMessage getItem(int index) {
        return this.messages.get(index);
    }

    @Override
    public int getCount() {
        return this.messages.size();
    }

    @Override
    public View getView(int position, View messageView, ViewGroup parent) {

        // The passed-in view is not reused; each call inflates the layout that matches the sender,
        // so a row never keeps the other side's layout.
        ChatMessage chatMessageObj = getItem(position);
        LayoutInflater messageInflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (chatMessageObj.mine) {
            messageView = messageInflater.inflate(R.layout.customlist_right, parent, false);
        } else {
            messageView = messageInflater.inflate(R.layout.customlist_left, parent, false);
        }
        textView = messageView.findViewById(R.id.textview_talking);

        textView.setText(chatMessageObj.text); // this add the message to the speech bubble.

        return messageView;
    }
}
