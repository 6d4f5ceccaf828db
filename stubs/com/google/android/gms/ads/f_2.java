// Stand-in for the Google Mobile Ads (AdMob) SDK, decompiled names kept: no ads are served; every load reports "no fill" (code 3).
package com.google.android.gms.ads;

/** Ad size. */
public class f_2 {
    /** Banner size (320x50). */
    public static final f_2 m = new f_2();

    private f_2() {
    }
}
