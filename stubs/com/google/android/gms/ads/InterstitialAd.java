// Stand-in for the Google Mobile Ads (AdMob) SDK: no ads are served; every load reports "no fill" (code 3).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    /**
     * Ignored here; the SDK's loadAd throws IllegalStateException if no unit ID was set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    /** The listener may be set after this call, so it is read when the failure runs. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(3);
            }
        });
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Nothing is ever loaded, so this does nothing. */
    public void show() {
    }
}
