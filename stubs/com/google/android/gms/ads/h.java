// Stand-in for the Google Mobile Ads (AdMob) SDK, decompiled names kept: no ads are served; every load reports "no fill" (code 3).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/** Banner view. */
public class h extends FrameLayout {
    private c_2 listener;

    public h(Context context) {
        super(context);
    }

    public void setAdSize(f_2 adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Loads; the listener may be set after this call, so it is read when the failure runs. */
    public void b(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.E(3);
            }
        });
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }
}
