// Stand-in for the Google Mobile Ads (AdMob) SDK, decompiled names kept: no ads are served; every load reports "no fill" (code 3).
package com.google.android.gms.ads;

/** Ad request. */
public class e_2 {
    private e_2() {
    }

    /** Ad request builder. */
    public static class a {
        /** Adds a test device. */
        public a c(String deviceId) {
            return this;
        }

        /** Builds the request. */
        public e_2 d() {
            return new e_2();
        }
    }
}
