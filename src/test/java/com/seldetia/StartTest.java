package com.seldetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeNoException;

import android.app.Activity;

import com.seldetia.StartExample.StartHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start from the launcher on a fresh install: the manifest's Application runs whole, then the
 * splash's purchase check (no purchase key in this build) shows its message and closes the app.
 * Skipped while the start chain (EasyPlexApp, SplashActivity) is not in the build yet.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startChainInBuild() {
        try {
            Class.forName("com.seldetia.EasyPlexApp");
            Class.forName("com.seldetia.ui.splash.SplashActivity");
        } catch (ClassNotFoundException absent) {
            assumeNoException(absent);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void freshInstallEndsAtPurchaseCheck() throws Exception {
        Class<? extends Activity> splash = (Class<? extends Activity>) Class.forName("com.seldetia.ui.splash.SplashActivity");
        Activity activity = Robolectric.buildActivity(splash).setup().get();
        StartHost.runLooper(1);

        assertEquals("PURCHASE_KEY is not configured for this build.", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.isFinishing());
    }
}
