// Stand-in for the Facebook Audience Network SDK: no ads are served; every load reports "no fill".
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd implements Ad {
    public NativeBannerAd(Context context, String placementId) {
    }

    public LoadAdConfig.Builder buildLoadAdConfig() {
        return new LoadAdConfig.Builder();
    }

    public void loadAd(LoadAdConfig config) {
        config.reportNoFill(this);
    }
}
