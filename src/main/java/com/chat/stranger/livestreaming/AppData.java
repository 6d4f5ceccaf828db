/*
 * Process-wide static lists with no owner: anything added stays until someone clears it, as
 * AppHost does before each test.
 */
package com.chat.stranger.livestreaming;

import java.util.ArrayList;

/**
 * Lists that SplashAct fills from the admin API and the ad classes read: the ad key rows of this
 * package, and the in-house apps that the in-house ads show.
 */
public class AppData {
    public static ArrayList<AppInfo> appInfos = new ArrayList<>();
    public static ArrayList<AppItem> items = new ArrayList<>();
}
