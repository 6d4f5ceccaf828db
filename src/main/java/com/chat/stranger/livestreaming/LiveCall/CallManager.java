/*
 * Lazily creates one shared instance on first getInstance call; ServerActivity stores the current
 * room id there.
 */
package com.chat.stranger.livestreaming.LiveCall;

public class CallManager {
    public static CallManager instance = null;
    public String roomId;

    public static CallManager getInstance() {
        if (instance == null) {
            instance = new CallManager();
        }
        return instance;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
