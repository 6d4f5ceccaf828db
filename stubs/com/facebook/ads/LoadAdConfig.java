// Stand-in for the Facebook Audience Network SDK: no ads are served; every load reports "no fill".
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public final class LoadAdConfig {
    private final AdListener listener;

    private LoadAdConfig(AdListener listener) {
        this.listener = listener;
    }

    /** Posts onError("No fill") for the given ad on the main looper. */
    void reportNoFill(Ad ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(ad, new AdError("No fill"));
            }
        });
    }

    public static final class Builder {
        private AdListener listener;

        Builder() {
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return new LoadAdConfig(listener);
        }
    }
}
