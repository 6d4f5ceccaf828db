// Stand-in for the Facebook Audience Network SDK: no ads are served; every load reports "no fill".
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private LoadAdConfig lastConfig;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public LoadAdConfig.Builder buildLoadAdConfig() {
        return new LoadAdConfig.Builder();
    }

    /**
     * Always no fill here; the SDK requests a real banner.
     */
    public void loadAd(LoadAdConfig config) {
        lastConfig = config;
        config.reportNoFill(this);
    }

    /** Loads again with the listener of the last config, if any. */
    public void loadAd() {
        if (lastConfig != null) {
            lastConfig.reportNoFill(this);
        }
    }
}
