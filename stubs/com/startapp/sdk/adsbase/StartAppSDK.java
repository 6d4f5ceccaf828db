// Stand-in for the StartApp SDK: no ads are served; every load reports "no fill".
package com.startapp.sdk.adsbase;

import android.content.Context;

public final class StartAppSDK {
    private StartAppSDK() {
    }

    /**
     * Does nothing here; the SDK starts up with this app ID.
     */
    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }
}
