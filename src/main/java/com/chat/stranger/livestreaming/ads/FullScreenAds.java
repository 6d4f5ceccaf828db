/*
 * Shows one full-screen ad behind a blocking progress dialog, then opens the screen held in
 * pendingIntent. The constructor starts a fallback chain: a Facebook interstitial, then on error a
 * Facebook native ad drawn in a full-screen dialog, then on its error an AdMob interstitial, then
 * on its failure a StartApp ad, and if StartApp receives nothing, the AdDialog from
 * showFullScreenDialog. Each shown ad starts pendingIntent from its close, dismiss or back
 * callback and then clears it. pendingIntent and activity are static, so all instances and the
 * static showFullScreenDialog share whatever the last constructor stored.
 */
package com.chat.stranger.livestreaming.ads;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.stranger.livestreaming.R;
import com.chat.stranger.livestreaming.room_live.Activity.SplashAct;
import com.facebook.ads.AdSettings;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;
import java.util.List;

public class FullScreenAds {
    /**
     * Facebook interstitial for the first step; each loadInterstitial call replaces it, and its
     * own onAdLoaded callback shows it.
     */
    private com.facebook.ads.InterstitialAd interstitialAd;
    private com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    /**
     * Screen to open once the ad flow ends. It is static, so a new instance replaces it for every
     * callback still pending, and each callback sets it to null after starting it so a later
     * callback cannot open it a second time.
     */
    static Intent pendingIntent;
    /**
     * Static so that showFullScreenDialog can run without an instance; each constructor overwrites
     * it.
     */
    static Activity activity;
    StartAppAd startAppAd;
    /**
     * Set by loadNativeAd and read by showNativeAd, which shows nothing unless this is non-null
     * and loaded.
     */
    com.facebook.ads.NativeAd nativeAd;
    /**
     * Blocking spinner created by the first constructor; it is dismissed when an interstitial
     * loads, when the native step fails, or just before the native dialog appears.
     */
    ProgressDialog progressDialog;
    ImageView closeButton;
    LinearLayout nativeAdView;
    com.facebook.ads.NativeAdLayout nativeAdContainer;

    /**
     * Stores the shared activity and intent, then shows a spinner that the user cannot cancel, so
     * the screen stays blocked until an ad step dismisses it. Finally it starts the chain with the
     * Facebook interstitial.
     */
    public FullScreenAds(Activity activity, Intent intent) {
        this.startAppAd = new StartAppAd(activity);
        this.activity = activity;

        pendingIntent = intent;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please Wait");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();

        loadInterstitial(activity);
    }

    /**
     * Last fallback, reached when StartApp receives no ad. It reads only the static fields, so a
     * constructor must have run first to set activity.
     */
    public static void showFullScreenDialog() {
        final AdDialog dialog = new AdDialog(activity, R.style.interstitial_full_screen_theme);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setFullScreen(true);
        dialog.setOnShowListener(new AdDialog.ShowListener() {
        });
        // Dismissing the dialog and then starting the pending screen means this fallback also ends
        // the flow on the next screen.
        dialog.setOnDismissListener(new AdDialog.DismissListener() {
            @Override
            public void onDismiss() {
                dialog.dismiss();
                if (pendingIntent != null) {
                    activity.startActivity(pendingIntent);
                    pendingIntent = null;
                }
            }
        });

        dialog.show();
        StartAppSDK.init(activity, SplashAct.startAppId, false);
    }

    /**
     * Fills the container in the fullscreen_ad dialog with the facebook_ad_view layout and binds
     * the loaded ad's text and views to it. showNativeAd calls this before the dialog is shown.
     */
    private void populateNativeAd(com.facebook.ads.NativeAd nativeAd, Dialog dialog) {
        // Unregister last ad
        nativeAd.unregisterView();

        nativeAdContainer = dialog.findViewById(R.id.native_ad_container);
        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.facebook_ad_view, nativeAdContainer, false);
        // The inflated view has to be attached here because inflate was called with attachToRoot
        // set to false.
        nativeAdContainer.addView(nativeAdView);

        closeButton = nativeAdView.findViewById(R.id.close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button is the dialog's own exit: it dismisses the dialog, then opens
                // the pending screen once.
                dialog.dismiss();
                if (pendingIntent != null) {
                    activity.startActivity(pendingIntent);
                    pendingIntent = null;
                }

            }
        });

        LinearLayout adChoicesContainer = nativeAdView.findViewById(R.id.ad_choices_container);
        com.facebook.ads.AdOptionsView adOptionsView = new com.facebook.ads.AdOptionsView(activity, nativeAd, nativeAdContainer);
        // Clearing first keeps only one AdOptionsView in the choices container, at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        com.facebook.ads.MediaView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        com.facebook.ads.MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button are passed as clickable. The body, social
        // context and sponsored label do not respond to taps.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Fourth step, reached when AdMob fails. A received ad is shown at once, and a failure falls
     * through to showFullScreenDialog.
     */
    private void loadStartAppAd(Activity activity) {
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                Log.e("FullScreenClass", "onReceiveAd: adloaded");
                showStartAppAd();

            }

            @Override
            public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                Log.e("FullScreenClass", "onReceiveAd: adfailed");
                showFullScreenDialog();
            }
        });

    }

    /**
     * Shows the loaded native ad in a full-screen dialog after a 1500 ms delay. If the ad is
     * missing or not loaded, it returns without showing anything and without dismissing the
     * spinner.
     */
    private void showNativeAd(Activity activity) {
        // Check if ad is loaded and ready to be displayed
        if (nativeAd == null || !nativeAd.isAdLoaded()) {
            return;
        }

        // The dialog is built and filled before the delay, so only the showing is postponed.
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.fullscreen_ad);
        populateNativeAd(nativeAd, dialog);

        // A Handler made with no arguments binds to the calling thread's looper. The Runnable runs
        // 1500 ms later and dismisses the spinner just before the dialog appears.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();

                dialog.show();
                // The key listener is set after show. The back key dismisses the dialog and opens
                // the pending screen; returning false leaves the key unconsumed, so the dialog's
                // default handling still runs.
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            dialogInterface.dismiss();
                            if (pendingIntent != null) {
                                activity.startActivity(pendingIntent);
                                pendingIntent = null;
                            }
                        }
                        return false;
                    }
                });
            }
        }, 1500);
    }

    /**
     * Second step, reached from the interstitial's onError. Each call replaces nativeAd with a new
     * request for the configured Facebook native id.
     */
    public void loadNativeAd(Activity activity) {
        // Create a native ad request
        nativeAd = new com.facebook.ads.NativeAd(activity, SplashAct.adConfig.getFbNativeId());
        // Registers the id from the fbaddtestdevice string resource as a Facebook test device
        // before the request is made.
        AdSettings.addTestDevice(activity.getResources().getString(R.string.fbaddtestdevice));

        // Create a native ad listener
        com.facebook.ads.NativeAdListener nativeAdListener = new com.facebook.ads.NativeAdListener() {
            @Override
            public void onMediaDownloaded(com.facebook.ads.Ad ad) {
                // Native ad finished downloading all assets
                Log.e("FullScreenClass", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                // Native ad failed to load
                progressDialog.dismiss();
                // The progress dialog is dismissed here and again in the next step's onAdLoaded.
                // Dismissing a dialog that is not showing has no effect.
                Log.e("FullScreenClass", "Native ad failed to load: " + adError.getErrorMessage());
                // A failure passes on to the AdMob interstitial step, using the same activity.
                loadAdMobInterstitial(activity);

            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d("FullScreenClass", "Native ad is loaded and ready to be displayed!");
                // A loaded ad goes to showNativeAd, which dismisses the spinner after its delay.
                showNativeAd(activity);
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
                // Native ad clicked
                Log.d("FullScreenClass", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
                // Native ad impression
                Log.d("FullScreenClass", "Native ad impression logged!");
            }
        };

        // Request an ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }


    /**
     * First step of the chain, called by the constructor. When the ad loads it dismisses the
     * spinner and shows the ad; when the ad is dismissed it opens the pending screen; on error it
     * moves to loadNativeAd.
     */
    public void loadInterstitial(Activity activity) {
        interstitialAd = new com.facebook.ads.InterstitialAd(activity, SplashAct.adConfig.getFbInterstitialId());
        // Create ad listener
        com.facebook.ads.InterstitialAdListener interstitialAdListener = new com.facebook.ads.InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

                // Interstitial ad displayed callback
                Log.e("FullScreenClass", "Interstitial ad displayed.");

            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                Log.e("FullScreenClass", "Interstitial ad dismissed.");
                // Clearing pendingIntent after starting it turns any repeat callback into a no-op.
                if (pendingIntent != null) {
                    activity.startActivity(pendingIntent);
                    pendingIntent = null;
                }
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                // Ad error callback
                Log.e("FullScreenClass", "Interstitial ad failed to load: " + adError.getErrorMessage());
                loadNativeAd(activity);

            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d("FullScreenClass", "Interstitial ad is loaded and ready to be displayed!");
                progressDialog.dismiss();
                // Show the ad
                interstitialAd.show();

            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
                // Ad clicked callback
                Log.d("FullScreenClass", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
                // Ad impression logged callback
                Log.d("FullScreenClass", "Interstitial ad impression logged!");
            }
        };

        // load the ad
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    /**
     * Third step. onAdFailedToLoad moves on to StartApp, onAdClosed continues to pendingIntent, and
     * onAdLoaded dismisses the progress dialog before calling show.
     */
    public void loadAdMobInterstitial(Activity activity) {
        // Each call creates a new AdMob interstitial with the configured unit id and adds a test
        // device taken from the google_test_id string resource.
        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(activity);
        adMobInterstitial.setAdUnitId(SplashAct.adConfig.getAdMobInterstitialId());
        com.google.android.gms.ads.AdRequest.Builder requestBuilder = new com.google.android.gms.ads.AdRequest.Builder();
        requestBuilder.addTestDevice(activity.getResources().getString(R.string.google_test_id));
        adMobInterstitial.loadAd(requestBuilder.build());
        adMobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                loadStartAppAd(activity);
            }

            @Override
            public void onAdClosed() {
                // Continue to the pending screen.
                if (pendingIntent != null) {
                    activity.startActivity(pendingIntent);
                    pendingIntent = null;
                }
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdLoaded() {
                // Ad is ready: hide the progress dialog and display it.
                progressDialog.dismiss();
                adMobInterstitial.show();
            }
        });
    }

    /**
     * Shows the StartApp ad received in loadStartAppAd. The pending screen opens both when the ad
     * is hidden after showing and when it is never displayed, so a display failure still moves the
     * user on.
     */
    public void showStartAppAd() {
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.sdk.adsbase.Ad ad) {

                if (pendingIntent != null) {
                    activity.startActivity(pendingIntent);
                    pendingIntent = null;
                }
            }

            @Override
            public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {

            }

            @Override
            public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                if (pendingIntent != null) {
                    activity.startActivity(pendingIntent);
                    pendingIntent = null;
                }

            }

            @Override
            public void adClicked(com.startapp.sdk.adsbase.Ad ad) {

            }
        });
    }

    /**
     * Lighter constructor: it sets only startAppAd and the shared activity. It shows no spinner,
     * loads no ad and leaves pendingIntent unchanged; this is all handleBackPressed uses.
     */
    public FullScreenAds(Activity activity) {
        startAppAd = new StartAppAd(activity);
        this.activity = activity;
    }

    /**
     * Forwards the back press to the StartApp ad object created by whichever constructor built
     * this instance.
     */
    public void handleBackPressed() {
        startAppAd.onBackPressed();
    }

}
