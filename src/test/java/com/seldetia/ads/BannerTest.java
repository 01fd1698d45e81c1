package com.seldetia.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.seldetia.StartExample.StartHost;
import com.seldetia.ui.base.BaseActivity;
import com.seldetia.ui.login.SignedIn;
import com.zenvovel.ads.banner.BannerAd;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The main screen's bottom banner (BaseActivity): the Zenvovel SDK's banner the server's settings name, loaded from its ad server; none for a premium user. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    /** The main screen after the splash left the server's settings and the user signed in, once the app has started its ad SDKs (15 s after the first screen). */
    static ActivityController<BaseActivity> mainScreen(String email, String password) throws Exception {
        StartHost.startServerIfPresent();
        StartHost.saveServerSettings();
        SignedIn.as(email, password);
        ActivityController<BaseActivity> screen = Robolectric.buildActivity(BaseActivity.class).setup();
        BaseActivity activity = screen.get();
        // a premium account gets no ads; any other has the banner chosen once its credit balance is in
        assertTrue(StartHost.runUntil(() -> activity.userConfigRepository.getUserAuthInfo().getPremuim() == 1
                || activity.binding.zenvovelBannerContainer.getVisibility() == View.VISIBLE, 10000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        return screen;
    }

    @Test
    public void aFreeUserSeesTheZenvovelBanner() throws Exception {
        BaseActivity activity = mainScreen("ben@example.com", "secret2").get();
        assertEquals(View.VISIBLE, activity.binding.bannerLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.zenvovelBannerContainer.getVisibility());
        BannerAd banner = (BannerAd) activity.binding.zenvovelBannerContainer.getChildAt(0);
        // the ad server's banner-1 is loaded and rendered in it
        assertTrue(StartHost.runUntil(() -> banner.getChildCount() > 0, 10000));
    }

    @Test
    public void aPremiumUserGetsNoAd() throws Exception {
        // Ada holds the server's Premium plan
        BaseActivity activity = mainScreen("ada@example.com", "secret1").get();
        StartHost.runLooper(1); // time for a banner that must not come
        assertEquals(View.GONE, activity.binding.bannerLayout.getVisibility());
        assertEquals(0, activity.binding.zenvovelBannerContainer.getChildCount());
    }
}
