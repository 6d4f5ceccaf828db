/*
 * Stores the ad keys as strings in a private SharedPreferences file named "sharedPreferences":
 * setters write through one shared put, and getters read back through one shared get. Getters
 * exist only for the six keys the shown getters name. Every instance built on the same Context
 * reads and writes the same file, so a value set through one instance is visible through another.
 */
package com.chat.stranger.livestreaming;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad keys that SplashAct receives from the admin API, kept in the app's SharedPreferences so
 * that the ad classes can read them on any screen.
 */
public class AdConfig {
    private final SharedPreferences prefs;

    public AdConfig(Context context) {
        prefs = context.getSharedPreferences("sharedPreferences", Context.MODE_PRIVATE);
    }

    private void put(String key, String value) {
        // apply updates the in-memory map at once and writes to disk in the background, so a get
        // right after a put already sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    private String get(String key) {
        // A key that was never set returns "" rather than null, so callers always receive a
        // non-null id string.
        return prefs.getString(key, "");
    }

    /**
     * Each setter and its getter must use the same key spelling; for example, setFbInterstitial
     * writes "FB_interstial" and getFbInterstitialId reads that exact key.
     */
    public void setAppName(String value) { put("App_Name", value); }
    public void setFbAppId(String value) { put("FB_app_id", value); }
    public void setFbInterstitial(String value) { put("FB_interstial", value); }
    public void setFbNative(String value) { put("FB_native", value); }
    public void setFbNativeBanner(String value) { put("FB_native_banner", value); }
    public void setFbBanner(String value) { put("FB_banner", value); }
    public void setFbCustomNative(String value) { put("FB_custome_native", value); }
    public void setAdmobAppId(String value) { put("Admob_app_id", value); }
    public void setAdmobNative(String value) { put("Admob_native", value); }
    public void setAdmobInterstitial(String value) { put("Admob_intertial", value); }
    public void setAdmobBanner(String value) { put("Admob_Banner", value); }
    public void setAddStatus(String value) { put("add_status", value); }
    public void setStartAppId(String value) { put("Startapp_id", value); }

    public String getFbInterstitialId() { return get("FB_interstial"); }
    public String getFbNativeId() { return get("FB_native"); }
    public String getFbNativeBannerId() { return get("FB_native_banner"); }
    public String getFbBannerId() { return get("FB_banner"); }
    public String getAdMobInterstitialId() { return get("Admob_intertial"); }
    public String getAdMobBannerId() { return get("Admob_Banner"); }
}
