/*
 * Tests the device limit with device management on and a limit of one, both set by limitOneDevice.
 * In the first test an extra device fills the only slot, so the devices screen lists it and starts
 * nothing until it is removed. The second test signs in twice on the same device and uses devices
 * to count the account's devices, showing that the second sign-in adds none.
 */
package com.seldetia.ui.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.seldetia.StartExample.StartHost;
import com.seldetia.data.model.auth.UserAuthInfo;
import com.seldetia.data.model.settings.Settings;
import com.seldetia.di.AppComponent;
import com.seldetia.di.AppInjector;
import com.seldetia.ui.base.BaseActivity;
import com.seldetia.ui.login.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ViewIds;

/** Device limit: at the limit the account's devices are listed; removing one frees the slot and the app goes on. Signing in again on the same device keeps it one device. */
@RunWith(RobolectricTestRunner.class)
public class DeviceLimitTest {

    /**
     * Switches device management on with a one-device limit in the stored settings. Both tests
     * call it after sign-in or after saving the server settings, so these values overwrite the
     * ones just saved.
     */
    static void limitOneDevice() {
        Settings settings = AppInjector.component.settingsStore.loadSettings();
        settings.setDeviceManagement(1);
        settings.setDeviceManagementLimit(1);
        AppInjector.component.settingsStore.saveSettings(settings);
    }

    @Test
    public void removingADeviceAtTheLimitLetsTheAppGoOn() throws Exception {
        AppComponent app = SignedIn.ada();
        limitOneDevice();
        // Registers a TV as the account's one allowed device, which puts the account at the limit.
        app.userAccountRepository().addUserDevice("tv-1", "Living room TV", "").blockingFirst();

        UserDevicesManagement activity = Robolectric.buildActivity(UserDevicesManagement.class).setup().get();
        assertTrue(StartHost.runUntil(() -> activity.deviceList.getChildCount() > 0, 10000));
        assertEquals(1, activity.deviceList.getChildCount());
        // At the limit nothing has been started yet, and the screen waits for a device to be
        // removed.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Removing the listed device frees the slot, after which the activity starts its next
        // screen.
        activity.deviceList.getChildAt(0).findViewById(ViewIds.device_remove).performClick();
        assertTrue(StartHost.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000));
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void signingInTwiceOnOneDeviceKeepsOneDevice() throws Exception {
        StartHost.startServerIfPresent();
        StartHost.saveServerSettings();
        limitOneDevice();
        AppComponent app = SignedIn.as("cleo@example.com", "secret3");
        // The server settings were saved before the limit was set, so the stored limit of one
        // applies to this first sign-in.
        assertTrue(StartHost.runUntil(() -> devices(app) == 1, 10000)); // the first sign-in registers this device
        // The second sign-in still routes to BaseActivity rather than to the device screen, and
        // the count stays at 1.
        assertEquals(BaseActivity.class.getName(), SignedIn.nextScreen("cleo@example.com", "secret3").getComponent().getClassName());
        assertEquals(1, devices(app));
    }

    /**
     * Counts the devices in the account info; a null device list counts as 0, so the poll after
     * sign-in can run before any device is registered.
     */
    static int devices(AppComponent app) {
        UserAuthInfo account = (UserAuthInfo) app.userAccountRepository().fetchUserAuthInfo().blockingFirst();
        return account.getDeviceList() == null ? 0 : account.getDeviceList().size();
    }
}
