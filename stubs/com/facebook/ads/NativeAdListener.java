// Stand-in for the Facebook Audience Network SDK: no ads are served; every load reports "no fill".
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
