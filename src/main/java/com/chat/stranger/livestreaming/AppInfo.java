/*
 * Immutable holder of the thirteen key strings of one app, each field set once by the constructor.
 */
package com.chat.stranger.livestreaming;

/**
 * One key_Application row: the ad keys of an app, in the order SplashAct reads them.
 */
public class AppInfo {
    public final String appName, fbAppId, fbInterstitial, fbNative, fbNativeBanner, fbBanner, fbCustomNative,
            admobAppId, admobNative, admobInterstitial, admobBanner, addStatus, startAppId;

    /**
     * Every parameter is a String and is taken by position, so swapping two arguments still
     * compiles and silently stores a key under the wrong field. Callers must pass them in the
     * declared order, which matches the field order.
     */
    public AppInfo(String appName, String fbAppId, String fbInterstitial, String fbNative, String fbNativeBanner,
                   String fbBanner, String fbCustomNative, String admobAppId, String admobNative,
                   String admobInterstitial, String admobBanner, String addStatus, String startAppId) {
        this.appName = appName;
        this.fbAppId = fbAppId;
        this.fbInterstitial = fbInterstitial;
        this.fbNative = fbNative;
        this.fbNativeBanner = fbNativeBanner;
        this.fbBanner = fbBanner;
        this.fbCustomNative = fbCustomNative;
        this.admobAppId = admobAppId;
        this.admobNative = admobNative;
        this.admobInterstitial = admobInterstitial;
        this.admobBanner = admobBanner;
        this.addStatus = addStatus;
        this.startAppId = startAppId;
    }
}
