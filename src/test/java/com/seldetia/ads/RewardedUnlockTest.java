/*
 * Builds a free user with ads-to-unlock: the server's settings are saved, credits are turned off
 * by reflection, watch-ads-to-unlock is turned on, and the zenvovel SDK is started and awaited.
 * The episode test opens series 21, lays out its episode list, taps the first episode card and
 * then the unlock dialog's watch-ad button. closingTheAdOpensThePlayer, shared with
 * MovieUnlockTest, follows the interstitial activity that was started, waits for the ad server to
 * log an impression, clicks the close control and expects the player next.
 */
package com.seldetia.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.EasyPlexApp;
import com.seldetia.R;
import com.seldetia.StartExample.StartHost;
import com.seldetia.data.model.settings.Settings;
import com.seldetia.di.AppInjector;
import com.seldetia.ui.player.activities.EasyPlexMainPlayer;
import com.seldetia.ui.seriedetails.SerieDetailsActivity;
import com.zenvovel.ads.InterstitialAdActivity;
import com.zenvovel.ads.ZenvovelSdk;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.EpisodeAdapter4;
import unnamed.SettingsStore;
import zenvovel.AdServer;

/**
 * "Watch an ad to unlock" on the series screen (EpisodeAdapter4's unlock dialog, credits off, ads-to-unlock on):
 * a free user's episode plays once the ad the app shows from the zenvovel ad server is closed.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardedUnlockTest {

    @Test
    public void watchingTheAdUnlocksTheEpisode() throws Exception {
        freeUserWithAdsToUnlock();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SerieDetailsActivity.class).putExtra("serieId", 21);
        SerieDetailsActivity activity = Robolectric.buildActivity(SerieDetailsActivity.class, intent).setup().get();
        RecyclerView episodes = activity.findViewById(R.id.details_episodes);
        // Measure and layout run on every poll, so the first row gets a view holder once the
        // episodes arrive; before that, position 0 is null and polling goes on.
        assertTrue(StartHost.runUntil(() -> {
            episodes.measure(0, 0);
            episodes.layout(0, 0, 480, 2000);
            return episodes.findViewHolderForAdapterPosition(0) != null;
        }, 10000));
        ((EpisodeAdapter4.EpisodeViewHolder) episodes.findViewHolderForAdapterPosition(0)).binding.episodeCard.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnWatchAd).performClick();
        closingTheAdOpensThePlayer(activity);
    }

    /** Credits off, ads-to-unlock on, the zenvovel SDK started from the ad server. */
    static void freeUserWithAdsToUnlock() throws Exception {
        StartHost.startServerIfPresent();
        // Clearing the recorded events first means the impression check below only sees events
        // from this run.
        AdServer.events.clear();
        StartHost.saveServerSettings();
        SettingsStore store = AppInjector.component.settingsStore;
        Settings settings = store.loadSettings();
        // getDeclaredField with setAccessible lets the reflective write go through whatever the
        // field's access modifier.
        Field credits = Settings.class.getDeclaredField("creditsSystemEnabled");
        credits.setAccessible(true);
        credits.set(settings, false);
        settings.setWachAdsToUnlock(1);
        // Saved before the SDK is started, so screens built afterwards read credits off and
        // ads-to-unlock on from the store.
        store.saveSettings(settings);
        ((EasyPlexApp) RuntimeEnvironment.getApplication()).initZenvovelAds(settings);
        // Polls isInitialized through a method reference until it returns true or 10000 ms pass.
        assertTrue(StartHost.runUntil(ZenvovelSdk.INSTANCE::isInitialized, 10000));
    }

    /** The ad server's interstitial-1 is shown; the user closes it and the player opens. */
    static void closingTheAdOpensThePlayer(Activity activity) throws Exception {
        assertTrue(StartHost.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000));
        // getNextStartedActivity removes the interstitial intent from the queue, so the later peek
        // only sees an activity started after the ad.
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(InterstitialAdActivity.class.getName(), shown.getComponent().getClassName());
        ActivityController<InterstitialAdActivity> ad = Robolectric.buildActivity(InterstitialAdActivity.class, shown).setup();
        // Matches by prefix, so any event beginning with log/impression counts.
        assertTrue(StartHost.runUntil(() -> AdServer.events.stream().anyMatch(e -> e.startsWith("log/impression")), 10000));
        ((ViewGroup) ((ViewGroup) ad.get().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        // The ad activity is taken through pause, stop and destroy, after which the original
        // screen is expected to start the player.
        ad.pause().stop().destroy();
        assertTrue(StartHost.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000));
        assertEquals(EasyPlexMainPlayer.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
