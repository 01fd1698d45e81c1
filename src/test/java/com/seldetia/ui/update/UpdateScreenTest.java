package com.seldetia.ui.update;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.seldetia.EasyPlexApp;
import com.seldetia.StartExample.StartHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.MobileApiClient;
import unnamed.StartupApiService;

/** The update screen the splash opens: it shows the server's release notes and Download opens the store (no APK url set). */
@RunWith(RobolectricTestRunner.class)
public class UpdateScreenTest {

    @Test
    public void showsReleaseNotesAndDownloadOpensTheStore() throws Exception {
        StartHost.startServerIfPresent();
        // The splash has saved the server's settings before it opens this screen.
        ((EasyPlexApp) RuntimeEnvironment.getApplication()).getSettingsRepository()
                .saveSettings(((StartupApiService) MobileApiClient.buildApiService(StartupApiService.class)).getSettings().blockingGet());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        UpdateActivity activity = Robolectric.buildActivity(UpdateActivity.class, intent).setup().get();
        StartHost.runLooper(1);

        assertEquals("Local data", activity.binding.textMessage.getText().toString());
        activity.binding.buttonUpdate.performClick();
        assertEquals("market://details?id=com.seldetia", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
