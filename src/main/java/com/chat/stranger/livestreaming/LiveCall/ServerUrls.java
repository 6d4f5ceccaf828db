package com.chat.stranger.livestreaming.LiveCall;

public class ServerUrls {
    /**
     * Room request endpoint used by ServerActivity; not final.
     */
    public static String updateRoomUrl = "https://video-chat.example/api/UpdateRoomDataToDb";
}
