/*
 * One chat line: its text and whether the local user sent it.
 */
package com.chat.stranger.livestreaming.room_live.Model;

public class ChatMessage {
    public boolean mine;
    public String text;

    public ChatMessage(boolean mine, String text)
    {
        this.mine = mine;
        this.text = text;
    }
}
