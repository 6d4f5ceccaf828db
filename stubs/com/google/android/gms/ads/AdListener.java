// Stand-in for the Google Mobile Ads (AdMob) SDK: no ads are served; every load reports "no fill" (code 3).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    /** 3 = no fill. */
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }

    public void onAdLoaded() {
    }
}
