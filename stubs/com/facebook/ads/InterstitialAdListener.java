// Stand-in for the Facebook Audience Network SDK: no ads are served; every load reports "no fill".
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
