/*
 * Runs SplashAct twice. Against the local API it must load two app items, one app info, the
 * Facebook, AdMob and StartApp IDs, and then open Age_act. With the API unreachable it must show a
 * toast and still open Age_act.
 */
package com.chat.stranger.livestreaming;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.chat.stranger.livestreaming.LiveCall.ServerUrls;
import com.chat.stranger.livestreaming.room_live.Activity.Age_act;
import com.chat.stranger.livestreaming.room_live.Activity.SplashAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SplashActTest extends AppHost {

    @Test
    public void loadsKeysAndAppsThenOpensAgeScreen() throws Exception {
        // AppData.items is static and outlives earlier tests, so it is emptied first; leftover
        // rows would otherwise throw off the count of two.
        AppData.items.clear();
        open(SplashAct.class, null);
        waitFor(() -> AppData.items.size() == 2 && AppData.appInfos.size() == 1);
        // Compared as sets, so the two titles may arrive in either order.
        assertEquals(java.util.Set.of("Photo Frames", "Quiz Master"),
                java.util.Set.of(AppData.items.get(0).getTitle(), AppData.items.get(1).getTitle()));
        assertEquals("fb-interstitial-1001", SplashAct.adConfig.getFbInterstitialId());
        assertEquals("admob-banner-1001", SplashAct.adConfig.getAdMobBannerId());
        assertEquals("startapp-1001", SplashAct.startAppId);
        // The one-slot array lets the lambda keep the Intent it finds, since a lambda may only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(Age_act.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void failedRequestShowsToastAndStillOpensAgeScreen() throws Exception {
        // With the server stopped and both API URLs aimed at a missing path, both requests fail.
        server.stop();
        ServerUrls.ourApplicationUrl = ServerUrls.keyApplicationUrl = server.baseUrl() + "/gone";
        open(SplashAct.class, null);
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(Age_act.class.getName(), next[0].getComponent().getClassName());
    }
}
