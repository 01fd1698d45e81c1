/*
 * Points the ad SDK at a freshly started ad server, registers a wait callback, initialises the SDK
 * and polls until it reports ready. It then checks that the callback ran and that a config was
 * fetched.
 */
package com.zenvovel.ads;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zenvovel.AdServer;

/** The SDK initialises against the ad server stand-in: it fetches its config and becomes ready. */
@RunWith(RobolectricTestRunner.class)
public class ZenvovelSdkTest {
    @Test
    public void initializeFetchesConfigAndBecomesReady() throws Exception {
        ZenvovelSdk.INSTANCE.setServerUrl(AdServer.start());
        // A one-element array lets the lambda set a flag the test reads later, since a captured
        // local must be effectively final.
        boolean[] waited = {false};
        // The callback is a Kotlin function returning Unit, so the Java lambda must return
        // kotlin.Unit.INSTANCE.
        ZenvovelSdk.INSTANCE.wait(() -> { waited[0] = true; return kotlin.Unit.INSTANCE; });
        ZenvovelSdk.initialize(RuntimeEnvironment.getApplication(), "demo-app-id", () -> null);
        // Polls at most 200 times, 50 ms apart, which is about ten seconds. Each round runs the
        // main looper's queued tasks, so work posted to the main thread can finish.
        for (int i = 0; i < 200 && !ZenvovelSdk.INSTANCE.isReady(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ZenvovelSdk.INSTANCE.isReady());
        assertTrue(waited[0]);
        assertNotNull(ConfigTask.INSTANCE.getConfig());
    }
}
