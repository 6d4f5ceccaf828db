package com.chat.stranger.livestreaming.LiveCall;

public class ServerUrls {
    /**
     * Room request endpoint used by ServerActivity; not final.
     */
    public static String updateRoomUrl = "https://video-chat.example/api/UpdateRoomDataToDb";
    /**
     * Admin API endpoints used by SplashAct: the ad keys of this package and the in-house apps.
     */
    public static String keyApplicationUrl = "https://api.example/Alpha_Admin/Alpha_Admin/Web-services/key_Application.php?PackageName=com.chat.stranger.livestreaming";
    public static String ourApplicationUrl = "https://api.example/Alpha_Admin/Alpha_Admin/Web-services/Our_Application.php";
}
