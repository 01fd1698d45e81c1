/*
 * Covers two startup security paths. In the first, the error handler is told a capture app was
 * found. The screen it starts must show that app's name on a line of its own and must finish when
 * its button is clicked; the guard's static blocked flag is reset by reflection. In the second,
 * the stored settings switch on the VPN check and the main screen is built. The test then waits
 * for the device checker's backend response, which must report no VPN while the screen stays open.
 */
package com.seldetia.ui.security;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.seldetia.StartExample.StartHost;
import com.seldetia.data.model.settings.Settings;
import com.seldetia.di.AppInjector;
import com.seldetia.ui.base.BaseActivity;
import com.seldetia.ui.login.SignedIn;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ErrorHandler;
import unnamed.StartupGuard;

/** A capture app found at startup: the block screen names it and Close app shuts the app. The main screen's VPN check fetches the backend's verdict. */
@RunWith(RobolectricTestRunner.class)
public class SnifferBlockTest {

    @Test
    public void blockScreenNamesTheAppAndCloses() throws Exception {
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        ErrorHandler.showSnifferDetected(splash, "Packet Capture");
        // The reset comes before any assertion, so the flag is cleared even if a check below
        // fails.
        resetStartupBlock(); // the block lasts for the process; later tests start a fresh one
        Intent intent = shadowOf(splash).getNextStartedActivity();
        SecurityBlockedActivity blocked = Robolectric.buildActivity(SecurityBlockedActivity.class, intent).setup().get();

        View root = blocked.getWindow().getDecorView();
        // The newlines on both sides require the name on a line of its own, not merely somewhere
        // in the text.
        assertTrue(blocked.buildMessage().contains("\nPacket Capture\n"));
        Button close = null;
        // The loop keeps the last Button among the touchables, so with several buttons the last
        // one is clicked; with none, close stays null and the click throws.
        for (View v : root.getTouchables()) if (v instanceof Button) close = (Button) v;
        close.performClick();
        assertTrue(blocked.isFinishing());
    }

    @Test
    public void theMainScreensVpnCheckFetchesTheBackendVerdict() throws Exception {
        StartHost.startServerIfPresent();
        StartHost.saveServerSettings();
        SignedIn.ada();
        Settings settings = AppInjector.component.settingsStore.loadSettings();
        // The setting is saved before the main screen is built, so the screen sees VPN checking
        // switched on from its creation.
        settings.setVpn(1);
        AppInjector.component.settingsStore.saveSettings(settings);
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The response is null until the backend has answered, and the poll ends at the first
        // non-null value.
        assertTrue(StartHost.runUntil(() -> main.deviceSecurityChecker.loadBackendResponse() != null, 5000));
        assertFalse(main.deviceSecurityChecker.loadBackendResponse().isVpn()); // the server sees no VPN: the app stays
        assertFalse(main.isFinishing());
    }

    /**
     * Clears the private static field blocked on StartupGuard. The target object is null because
     * the field is static, and setAccessible allows a private field to be written. A renamed field
     * makes getDeclaredField throw NoSuchFieldException.
     */
    static void resetStartupBlock() throws Exception {
        Field field = StartupGuard.class.getDeclaredField("blocked");
        field.setAccessible(true);
        field.setBoolean(null, false);
    }
}
