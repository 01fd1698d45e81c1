/*
 * Two tests against the AdServer ad backend. The first points ZenvovelSdk at AdServer and starts
 * the app server. It saves settings that choose zenvovel as the rewarded network, with an app id,
 * unit rewarded-1 and one ad to unlock, and initialises the SDK through the app. Then it opens
 * EpisodeDetailsActivity for episode 2111 so that its adLoader preloads the ad. The test shows
 * that ad, runs RewardedAdActivity from the started intent until the listener gets the reward,
 * closes it, and waits for dismissal and for the reward and impression events. The second test
 * loads unit empty-1 directly and expects a 204 failure.
 */
package com.zenvovel.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.seldetia.EasyPlexApp;
import com.seldetia.StartExample.StartHost;
import com.seldetia.data.model.episode.LatestEpisodes;
import com.seldetia.data.model.settings.Settings;
import com.seldetia.di.AppInjector;
import com.seldetia.ui.seriedetails.EpisodeDetailsActivity;
import com.zenvovel.ads.rewarded.RewardedAd;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.MobileApiClient;
import unnamed.StartupApiService;
import zenvovel.AdServer;

/**
 * A rewarded ad of the SDK's stand-in server: the episode page (a screen offering rewarded unlocks)
 * preloads it through RewardedAdsManager's zenvovel branch; shown, its VAST video plays to its end
 * in RewardedAdActivity, the viewer is rewarded, and the server has the impression and the reward.
 * An ad unit the server has no ad for answers a load failure.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardedAdTest {

    /**
     * Each pass moves the main looper's clock on by 5 ms and sleeps 5 ms of real time, so both
     * posted UI work and background threads get to run; the condition is tested once more after
     * the deadline and that value is returned.
     */
    static boolean runUntil(BooleanSupplier done, long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(5)) {
            shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.MILLISECONDS);
        }
        return done.getAsBoolean();
    }

    @Test
    public void rewardedAdPlaysToItsEndAndRewards() throws Exception {
        ZenvovelSdk.INSTANCE.setServerUrl(AdServer.start());
        // events is cleared, so the checks at the end see only this test's reward and impression
        // logs.
        AdServer.events.clear();
        StartHost.startServerIfPresent();
        // The settings come straight from the app server's API and are changed in memory, then
        // saved before the page is built.
        Settings settings = ((StartupApiService) MobileApiClient.buildApiService(StartupApiService.class)).getSettings().blockingGet();
        settings.setZenvovelAppid("demo-app-id");
        settings.setZenvovelRewardUnitid("rewarded-1");
        settings.setDefaultRewardedNetworkAds("zenvovel");
        settings.setWachAdsToUnlock(1);
        AppInjector.component.settingsStore.saveSettings(settings);
        ((EasyPlexApp) RuntimeEnvironment.getApplication()).initZenvovelAds(settings);

        LatestEpisodes episode = new LatestEpisodes();
        episode.setType("serie");
        episode.setEpisodeId(2111);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpisodeDetailsActivity.class).putExtra("movie", episode);
        EpisodeDetailsActivity page = Robolectric.buildActivity(EpisodeDetailsActivity.class, intent).setup().get();
        // The ad is taken from the page's own loader, so the wait is on the instance the page
        // preloaded.
        RewardedAd ad = page.adLoader.zenvovelAd;
        assertTrue("loaded from the server", runUntil(ad::isLoaded, 20000));

        // One-element arrays let the anonymous listener record the callbacks, since captured
        // locals must be effectively final.
        boolean[] rewarded = {false}, dismissed = {false};
        ad.setListener(new RewardedAd.Listener() {
            @Override public void onUserRewarded(RewardedAd rewardedAd) { rewarded[0] = true; }
            @Override public void onAdDismissed(RewardedAd rewardedAd) { dismissed[0] = true; }
        });
        ad.show();
        // Robolectric records the intent that show() starts without launching it, so the ad screen
        // is built from that intent here.
        Intent shown = shadowOf(page).getNextStartedActivity();
        ActivityController<RewardedAdActivity> screen = Robolectric.buildActivity(RewardedAdActivity.class, shown).setup();
        assertTrue("the video plays to its end", runUntil(() -> rewarded[0], 30000));
        // The screen is finished and torn down first; the dismissal and the server's reward and
        // impression events are then awaited together under one limit.
        screen.get().finish();
        screen.pause().stop().destroy();
        assertTrue(runUntil(() -> dismissed[0] && AdServer.events.stream().anyMatch(e -> e.startsWith("log/reward"))
                && AdServer.events.stream().anyMatch(e -> e.startsWith("log/impression")), 10000));
    }

    @Test
    public void unitWithoutAdsFailsToLoad() throws Exception {
        ZenvovelSdk.INSTANCE.setServerUrl(AdServer.start());
        // No app settings are used here: the SDK is initialised directly with the app id and a
        // callback that returns null.
        ZenvovelSdk.initialize(RuntimeEnvironment.getApplication(), "demo-app-id", () -> null);
        // The ad is bound to a bare Activity and to unit empty-1, for which the server has no ad.
        RewardedAd ad = new RewardedAd(Robolectric.buildActivity(android.app.Activity.class).setup().get(), "empty-1");
        AdError[] failure = {null};
        ad.setListener(new RewardedAd.Listener() {
            @Override public void onAdFailedToLoad(RewardedAd rewardedAd, AdError error) { failure[0] = error; }
        });
        ad.loadAd();
        assertTrue(runUntil(() -> failure[0] != null, 20000));
        // The failure carries 204, the HTTP no-content status, and the ad must not count as loaded
        // after it.
        assertEquals(204, failure[0].getCode());
        assertFalse(ad.isLoaded());
    }
}
