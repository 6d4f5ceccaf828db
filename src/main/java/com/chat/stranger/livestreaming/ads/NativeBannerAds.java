/*
 * Fills a banner slot with a Facebook native banner. On error it falls back to an AdMob banner,
 * then on AdMob failure to a StartApp banner, and on StartApp failure to an in-house ad from
 * AppData.items that also shows the app's description. Each step starts only from the failure
 * callback of the step before it, and each step clears the slot before adding its own view. The
 * public static adIndex rotates the in-house ad across all instances and is separate from the one
 * in MultiAdBanner.
 */
package com.chat.stranger.livestreaming.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chat.stranger.livestreaming.AppData;
import com.chat.stranger.livestreaming.R;
import com.bumptech.glide.Glide;
import com.chat.stranger.livestreaming.room_live.Activity.SplashAct;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;

public class NativeBannerAds {

    /**
     * Kept in a field so that onAdLoaded renders the same ad object that made the request.
     */
    com.facebook.ads.NativeBannerAd nativeBannerAd;
    Activity activity;
    com.google.android.gms.ads.AdView adMobBannerView;
    Banner startAppBanner;
    /**
     * Public and static, so any code can read or reset which in-house item comes next;
     * showInHouseAd flips it on each call.
     */
    public static int adIndex = 0;

    /**
     * Creating the object starts the chain, beginning with the Facebook native banner.
     */
    public NativeBannerAds(Activity activity, LinearLayout bannerLayout) {
        this.activity = activity;

        loadNativeBanner(activity, bannerLayout);
    }

    /**
     * Third step. The banner goes into the slot at once, and onReceiveAd adds it only if it still
     * has no parent.
     */
    private void loadStartAppBanner(LinearLayout bannerLayout) {

        bannerLayout.removeAllViews();

        // Instantiate Banner
        startAppBanner = new Banner(activity, new BannerListener() {
            @Override
            public void onReceiveAd(View view) {
                RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                parms.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                // The banner was already placed in the slot when it was created.
                if (startAppBanner.getParent() == null) {
                    bannerLayout.addView(startAppBanner, parms);
                }
            }

            @Override
            public void onFailedToReceiveAd(View view) {
                // A StartApp failure ends the chain with an in-house ad.
                showInHouseAd(activity, bannerLayout);
            }

            @Override
            public void onImpression(View view) {

            }

            @Override
            public void onClick(View view) {

            }
        });

        // Define layout parameters
        RelativeLayout.LayoutParams bannerParameters =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);

        bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Add the banner to the layout
        bannerLayout.addView(startAppBanner, bannerParameters);
    }

    /**
     * Returns without touching the slot when AppData.items is null or empty. Otherwise it uses the
     * same flip as MultiAdBanner: one item gives index 0, and two or more alternate between 0 and
     * 1, so starting from 0 the calls show items 1, 0, 1 in turn.
     */
    public static void showInHouseAd(Context context, ViewGroup adContainer) {
        if (AppData.items == null || AppData.items.size()==0){
            return;
        }

        // Alternate between the first two in-house apps
        if (AppData.items.size() == 1) {
            adIndex = AppData.items.size() - 1;
        } else {
            if (adIndex == 0) {
                adIndex = adIndex + 1;
            } else {
                adIndex = 0;
            }
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        // The small native layout is used here because its secondary view takes the description
        // set below.
        View view = inflater.inflate(R.layout.sdk_small_native_ads, adContainer, false);

        Glide.with(context).load(AppData.items.get(adIndex).getImageUrl()).into(((ImageView) view.findViewById(R.id.icon)));

        ((TextView) view.findViewById(R.id.primary)).setText(AppData.items.get(adIndex).getTitle());
        ((TextView) view.findViewById(R.id.secondary)).setText(AppData.items.get(adIndex).getDescription());

        // The package of the app this view shows, as adIndex moves on with every later banner.
        final String packageName = AppData.items.get(adIndex).getPackageName();
        view.findViewById(R.id.cta).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the store page for the package captured when this view was built.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            }
        });

        // Replacing all children leaves the in-house view as the slot's only content.
        adContainer.removeAllViews();
        adContainer.addView(view);
    }

    /**
     * Second step, reached from the native banner's onError. The AdMob view is added at full width
     * before its ad has loaded, and a failure moves on to loadStartAppBanner.
     */
    public void loadAdMobBanner(LinearLayout bannerLayout) {
        bannerLayout.removeAllViews();
        adMobBannerView = new com.google.android.gms.ads.AdView(activity);
        adMobBannerView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adMobBannerView.setAdUnitId(SplashAct.adConfig.getAdMobBannerId());
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adMobBannerView.loadAd(adRequest);
        // add event listener to the banner
        adMobBannerView.setAdListener(new com.google.android.gms.ads.AdListener() {
            // onAdFailedToLoad moves on to the StartApp step, which clears this view.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                loadStartAppBanner(bannerLayout);
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {

            }
        }) ;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // Add the banner to the layout
        bannerLayout.addView(adMobBannerView, params);
    }

    /**
     * First step. It clears the slot, then requests a Facebook native banner for the configured
     * id; the ad is rendered when it loads, and an error moves on to AdMob.
     */
    public void loadNativeBanner(Activity activity, LinearLayout bannerLayout) {
        bannerLayout.removeAllViews();
            // Instantiate a NativeBannerAd object.
            nativeBannerAd = new com.facebook.ads.NativeBannerAd(activity, SplashAct.adConfig.getFbNativeBannerId());
            // create a listener for the ad
            com.facebook.ads.NativeAdListener listener = new com.facebook.ads.NativeAdListener() {


                @Override
                public void onMediaDownloaded(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                    loadAdMobBanner(bannerLayout);
                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                    // Create native UI using the ad metadata.
                    View adView = com.facebook.ads.NativeBannerAdView.render(
                            activity,
                            nativeBannerAd,
                            com.facebook.ads.NativeBannerAdView.Type.HEIGHT_120);
                    // The 120-height template view replaces whatever is in the slot when the ad
                    // loads, so it is the only child.
                    bannerLayout.removeAllViews();
                    bannerLayout.addView(adView);
                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {

                }
            };

            // initiate a request to load an ad
            nativeBannerAd.loadAd(
                    nativeBannerAd
                            .buildLoadAdConfig()
                            .withAdListener(listener)
                            .build());
    }
}
