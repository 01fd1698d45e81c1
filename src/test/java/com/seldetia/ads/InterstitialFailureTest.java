package com.seldetia.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.seldetia.di.AppInjector;
import com.seldetia.StartExample.StartHost;
import com.seldetia.data.model.settings.Settings;
import com.seldetia.ui.base.BaseActivity;
import com.seldetia.ui.moviedetails.MovieDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.ReelsFragment;
import unnamed.SettingsStore;
import unnamed.ViewIds;

/** A reel's watch button shows an interstitial first (ReelsFragment.runWithInterstitial); one that fails to load lets the title open. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialFailureTest {

    @Test
    public void aFailedInterstitialLetsTheReelsTitleOpen() throws Exception {
        ActivityController<BaseActivity> screen = BannerTest.mainScreen("ben@example.com", "secret2");
        BaseActivity activity = screen.get();
        // the interstitial unit now has no ads on the ad server
        SettingsStore store = AppInjector.component.settingsStore;
        Settings settings = store.loadSettings();
        settings.setZenvovelPlacementUnitId("empty-1");
        store.saveSettings(settings);
        activity.binding.bottomNavigation.setSelectedItemId(ViewIds.navigationReels);
        ReelsFragment[] reels = new ReelsFragment[1];
        assertTrue(StartHost.runUntil(() -> (reels[0] = (ReelsFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ReelsFragment.class.getSimpleName())) != null && reels[0].reelsAdapter != null
                && reels[0].reelsAdapter.getItemCount() == 2 && reels[0].getView().findViewById(com.seldetia.R.id.watchButton) != null, 10000));

        // the first reel, "Night Drive", is a part of movie 1
        while (shadowOf(activity).getNextStartedActivity() != null) continue;
        reels[0].getView().findViewById(com.seldetia.R.id.watchButton).performClick();
        assertTrue(StartHost.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000));
        assertEquals(MovieDetailsActivity.class.getName(), shadowOf(activity).peekNextStartedActivity().getComponent().getClassName());
        screen.pause().stop().destroy(); // no reel plays on into the next test
    }
}
