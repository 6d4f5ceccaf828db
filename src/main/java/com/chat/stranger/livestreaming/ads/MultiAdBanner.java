/*
 * Fills a banner slot with the first ad source that works. It tries a Facebook banner, then on
 * error an AdMob banner, then on AdMob failure a StartApp banner, and on StartApp failure an
 * in-house ad from AppData.items. Each fallback step is called only from the failure callback of
 * the step before it, and the AdMob and StartApp steps clear the slot before adding their own
 * view. The static in-house index rotates across all instances of this class.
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

public class MultiAdBanner {

    Activity activity;
    com.google.android.gms.ads.AdView adMobView;
    com.facebook.ads.AdView fbAdView;
    Banner startAppBanner;
    /**
     * Index into AppData.items of the in-house app shown last. It is private and static, so all
     * banners of this class share it, but it is separate from the counter in NativeBannerAds.
     */
    private static int adIndex = 0;


    /**
     * Starting the chain in the constructor means that creating the object is enough to fill the
     * slot.
     */
    public MultiAdBanner(Activity activity, LinearLayout bannerLayout) {
        this.activity = activity;

        loadFacebookBanner(bannerLayout);
    }

    /**
     * Third step. The banner goes into the slot right away, and onReceiveAd adds it again only if
     * it has no parent.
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
                // A StartApp failure ends the chain with an in-house ad in the same slot.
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
     * Does nothing when there are no in-house items. With one item the index is 0. With two or
     * more it flips between 0 and 1, so starting from 0 the calls show item 1, then item 0, then
     * item 1 again; items after the second are never shown.
     */
    public static void showInHouseAd(Context context, ViewGroup adContainer) {
        if (AppData.items == null || AppData.items.size()==0){
            return;
        }

        // Alternate between the first two in-house apps
        if (AppData.items.size() == 1) {
            // size - 1 is 0 here, so the single item is the one shown.
            adIndex = AppData.items.size() - 1;
        } else {
            if (adIndex == 0) {
                adIndex = adIndex + 1;
            } else {
                adIndex = 0;
            }
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.sdk_banner_ads, adContainer, false);

        // Glide loads the image from the item's URL into the icon view asynchronously.
        Glide.with(context).load(AppData.items.get(adIndex).getImageUrl()).into(((ImageView) view.findViewById(R.id.icon)));

        ((TextView) view.findViewById(R.id.primary)).setText(AppData.items.get(adIndex).getTitle());

        // The package of the app this view shows, as adIndex moves on with every later banner.
        final String packageName = AppData.items.get(adIndex).getPackageName();
        view.findViewById(R.id.cta).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the app's store page through a market: URI built from the captured
                // package.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            }
        });

        // Clearing first makes the in-house view the slot's only child.
        adContainer.removeAllViews();
        adContainer.addView(view);
    }


    /**
     * First step. The view is built with Facebook's 50 dp banner size and added to the slot only
     * after an ad has loaded; an error moves on to the AdMob step.
     */
    public void loadFacebookBanner(LinearLayout bannerLayout) {
        fbAdView = new com.facebook.ads.AdView(activity, SplashAct.adConfig.getFbBannerId(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        com.facebook.ads.NativeAdListener adListener = new com.facebook.ads.NativeAdListener() {
            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                loadAdMobBanner(bannerLayout);
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // Only the first load places the view and loads again; later loads just refresh it.
                if (fbAdView.getParent() != null) {
                    return;
                }
                bannerLayout.addView(fbAdView);
                fbAdView.loadAd();
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onMediaDownloaded(com.facebook.ads.Ad ad) {

            }
        };
        // Request an ad
        fbAdView.loadAd(fbAdView.buildLoadAdConfig().withAdListener(adListener).build());
    }

    /**
     * Second step. It clears the slot and adds the AdMob view at full width immediately, before
     * any ad has loaded; a failure moves on to loadStartAppBanner.
     */
    public void loadAdMobBanner(LinearLayout bannerLayout) {
        bannerLayout.removeAllViews();
        adMobView = new com.google.android.gms.ads.AdView(activity);
        adMobView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adMobView.setAdUnitId(SplashAct.adConfig.getAdMobBannerId());
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adMobView.loadAd(adRequest);
        // add event listener to the banner
        adMobView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLeftApplication() {

            }

            // onAdFailedToLoad moves on to the StartApp step, which clears this view from the slot.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                loadStartAppBanner(bannerLayout);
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
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // Add the banner to the layout
        bannerLayout.addView(adMobView, params);
    }
}
