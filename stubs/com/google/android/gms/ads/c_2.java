// Stand-in for the Google Mobile Ads (AdMob) SDK, decompiled names kept: no ads are served; every load reports "no fill" (code 3).
package com.google.android.gms.ads;

/** Ad listener. */
public abstract class c_2 {
    public void W() {
    }

    public void Q() {
    }

    /** Load failed; 3 = no fill. */
    public void E(int errorCode) {
    }

    public void D() {
    }

    public void o() {
    }

    public void V() {
    }
}
