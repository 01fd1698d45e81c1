package com.seldetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.seldetia.StartExample.StartHost;
import com.seldetia.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.MediaUtils;

/**
 * The start from the launcher on a fresh install: the manifest's Application runs whole, then the
 * splash's purchase check (no purchase key in this build) shows its message and closes the app;
 * the services it built by then point at the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void freshInstallEndsAtPurchaseCheck() throws Exception {
        StartHost.startServerIfPresent();
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertTrue(StartHost.runUntil(() -> ShadowToast.showedToast("PURCHASE_KEY is not configured for this build."), 10000));
        assertTrue(activity.isFinishing());
        // The splash's services were built against the replacement server, not the built-in address.
        assertEquals(System.getProperty("easyplex.baseUrl"), MediaUtils.getBaseUrl());
    }
}
