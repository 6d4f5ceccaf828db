// Stand-in for the Facebook Audience Network SDK: no ads are served; every load reports "no fill".
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public final class NativeBannerAdView {
    private NativeBannerAdView() {
    }

    /**
     * Blank view here; the SDK renders the ad into a template.
     */
    public static View render(Context context, NativeBannerAd nativeBannerAd, Type type) {
        return new View(context);
    }

    public enum Type {
        HEIGHT_120
    }
}
