// Stand-in for the Google Mobile Ads (AdMob) SDK: no ads are served; every load reports "no fill" (code 3).
package com.google.android.gms.ads;

public class AdSize {
    /** 320x50. */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
