// Stand-in for the StartApp SDK: no ads are served; every load reports "no fill".
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {
    /** The banner loads on creation, so the failure is posted from here. */
    public Banner(Context context, BannerListener listener) {
        super(context);
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailedToReceiveAd(this));
    }
}
