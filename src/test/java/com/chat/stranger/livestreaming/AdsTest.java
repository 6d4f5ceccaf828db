/*
 * Checks that the banner, native-banner and full-screen ad chains end in in-house ads built from
 * AppData.items. It maps each title shown back to its AppItem and checks that the store button
 * opens that app's market link. It also checks which app the in-house banner chooses as the list
 * grows.
 */
package com.chat.stranger.livestreaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.stranger.livestreaming.ads.AdDialog;
import com.chat.stranger.livestreaming.ads.FullScreenAds;
import com.chat.stranger.livestreaming.ads.MultiAdBanner;
import com.chat.stranger.livestreaming.ads.NativeBannerAds;
import com.chat.stranger.livestreaming.room_live.Activity.GenderAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Every ad chain ends in the in-house ads, which show the admin API's apps. */
public class AdsTest extends AppHost {

    /**
     * Reads only the slot's first child, so the assertion holds only while the ad view sits at
     * index 0 of the slot.
     */
    private static String text(LinearLayout slot, int id) {
        return ((TextView) slot.getChildAt(0).findViewById(id)).getText().toString();
    }

    /**
     * Fails the test when the title shown is not one of AppData.items, which catches a chain that
     * ends in any other ad.
     */
    private AppItem shown(String title) {
        for (AppItem item : AppData.items) {
            if (item.getTitle().equals(title)) {
                return item;
            }
        }
        throw new AssertionError("not an in-house app: " + title);
    }

    private void assertOpensStorePage(AppItem item) {
        // nextStarted pops the queue, so each call consumes one started intent, and checks must
        // follow the order in which activities were started.
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + item.getPackageName(), store.getDataString());
    }

    @Test
    public void bannerSlotsEndInTheInHouseAdThatOpensTheStorePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout banner = new LinearLayout(activity);
        LinearLayout nativeBanner = new LinearLayout(activity);
        new MultiAdBanner(activity, banner);
        new NativeBannerAds(activity, nativeBanner);
        idle();
        // The titles are captured before the second pair of banners is created, because those
        // later banners advance the in-house index.
        AppItem bannerItem = shown(text(banner, R.id.primary));
        AppItem nativeItem = shown(text(nativeBanner, R.id.primary));
        // Later banners move the in-house index on; Install still opens the app each view shows.
        new MultiAdBanner(activity, new LinearLayout(activity));
        new NativeBannerAds(activity, new LinearLayout(activity));
        idle();

        // Exactly one child shows that the in-house view replaced what the slot held rather than
        // being added beside it.
        assertEquals(1, banner.getChildCount());
        banner.getChildAt(0).findViewById(R.id.cta).performClick();
        assertOpensStorePage(bannerItem);

        assertEquals(1, nativeBanner.getChildCount());
        assertEquals(nativeItem.getDescription(), text(nativeBanner, R.id.secondary));
        nativeBanner.getChildAt(0).findViewById(R.id.cta).performClick();
        assertOpensStorePage(nativeItem);
    }

    @Test
    public void inHouseBannerPinsOneAppAndTogglesBetweenTheFirstTwo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout slot = new LinearLayout(activity);
        AppItem first = AppData.items.get(0);
        // The first item is kept aside before clearing, because an empty list must leave both
        // kinds of slot with no children.
        AppData.items.clear();
        MultiAdBanner.showInHouseAd(activity, slot);
        assertEquals(0, slot.getChildCount());
        NativeBannerAds.showInHouseAd(activity, slot);
        assertEquals(0, slot.getChildCount());

        AppData.items.add(first);
        // With a single app, two calls in a row both show it, so the index never leaves the only
        // valid position.
        MultiAdBanner.showInHouseAd(activity, slot);
        MultiAdBanner.showInHouseAd(activity, slot);
        assertEquals("Photo Frames", text(slot, R.id.primary));

        // With three apps, four calls give Quiz Master, Photo Frames, Quiz Master, Photo Frames:
        // the pick alternates between indexes 1 and 0, and the third app never appears.
        AppData.items.add(new AppItem("2", "Quiz Master", "com.example.quizmaster", "", "", "", ""));
        AppData.items.add(new AppItem("3", "Never Shown", "com.example.never", "", "", "", ""));
        String[] titles = new String[4];
        for (int i = 0; i < titles.length; i++) {
            MultiAdBanner.showInHouseAd(activity, slot);
            titles[i] = text(slot, R.id.primary);
        }
        assertEquals("[Quiz Master, Photo Frames, Quiz Master, Photo Frames]", java.util.Arrays.toString(titles));
    }

    @Test
    public void fullScreenAdEndsInTheInHouseDialogAndOpensThePendingScreenOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Intent pending = new Intent(activity, GenderAct.class);
        new FullScreenAds(activity, pending);
        idle();
        AdDialog dialog = (AdDialog) ShadowDialog.getLatestDialog();
        AppItem item = shown(((TextView) dialog.findViewById(R.id.primary)).getText().toString());
        assertEquals(item.getDescription(), ((TextView) dialog.findViewById(R.id.secondary)).getText().toString());
        // Clicking the button starts the store intent while the dialog is still open;
        // assertOpensStorePage consumes that intent, so the next intent in the queue is the
        // pending screen.
        dialog.findViewById(R.id.cta).performClick();
        assertOpensStorePage(item);

        // Back dismisses the dialog, which opens the pending screen exactly once. A later close
        // click on the already dismissed dialog starts nothing, as the null check shows.
        dialog.onBackPressed();
        idle();
        assertTrue(!dialog.isShowing());
        assertEquals(pending, nextStarted());
        dialog.findViewById(R.id.close).performClick();
        assertNull(nextStarted());
    }
}
