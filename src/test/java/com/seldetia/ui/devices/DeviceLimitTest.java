package com.seldetia.ui.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.seldetia.StartExample.StartHost;
import com.seldetia.data.model.settings.Settings;
import com.seldetia.di.AppComponent;
import com.seldetia.ui.login.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ViewIds;

/** Device limit: at the limit the account's devices are listed; removing one frees the slot and the app goes on. */
@RunWith(RobolectricTestRunner.class)
public class DeviceLimitTest {

    @Test
    public void removingADeviceAtTheLimitLetsTheAppGoOn() throws Exception {
        AppComponent app = SignedIn.ada();
        Settings settings = app.settingsStore.loadSettings();
        settings.setDeviceManagement(1);
        settings.setDeviceManagementLimit(1);
        app.settingsStore.saveSettings(settings);
        app.userAccountRepository().addUserDevice("Living room TV", "", "tv-1").blockingFirst();

        UserDevicesManagement activity = Robolectric.buildActivity(UserDevicesManagement.class).setup().get();
        StartHost.runLooper(2);
        assertEquals(1, activity.deviceList.getChildCount());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.deviceList.getChildAt(0).findViewById(ViewIds.device_remove).performClick();
        StartHost.runLooper(2);
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }
}
