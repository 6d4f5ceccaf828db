// Stand-in for the StartApp SDK: no ads are served; every load reports "no fill".
package com.startapp.sdk.ads.splash;

/**
 * Every setter ignores its argument; the SDK's splash screen uses them.
 */
public class SplashConfig {
    public SplashConfig setTheme(Theme theme) {
        return this;
    }

    public SplashConfig setAppName(String appName) {
        return this;
    }

    public SplashConfig setLogo(int logoResId) {
        return this;
    }

    public SplashConfig setOrientation(Orientation orientation) {
        return this;
    }

    public enum Theme {
        OCEAN
    }

    public enum Orientation {
        PORTRAIT
    }
}
