// Stand-in for the Facebook Audience Network SDK: no ads are served; every load reports "no fill".
package com.facebook.ads;

public final class AdSettings {
    private AdSettings() {
    }

    /**
     * Ignored here; the SDK registers the hash to receive test ads.
     */
    public static void addTestDevice(String deviceHash) {
    }
}
