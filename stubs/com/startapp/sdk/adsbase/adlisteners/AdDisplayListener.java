// Stand-in for the StartApp SDK: no ads are served; every load reports "no fill".
package com.startapp.sdk.adsbase.adlisteners;

import com.startapp.sdk.adsbase.Ad;

public interface AdDisplayListener {
    void adHidden(Ad ad);

    void adDisplayed(Ad ad);

    void adNotDisplayed(Ad ad);

    void adClicked(Ad ad);
}
