// Stand-in for the Google Mobile Ads (AdMob) SDK, decompiled names kept: no ads are served; every load reports "no fill" (code 3).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Interstitial ad. */
public class l {
    private c_2 listener;

    public l(Context context) {
    }

    /** Sets the ad unit id. */
    public void e(String adUnitId) {
    }

    /** Loads; the listener may be set after this call, so it is read when the failure runs. */
    public void b(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.E(3);
            }
        });
    }

    /** Sets the listener. */
    public void c(c_2 listener) {
        this.listener = listener;
    }

    /** Shows the ad; nothing is ever loaded, so this does nothing. */
    public void h() {
    }
}
