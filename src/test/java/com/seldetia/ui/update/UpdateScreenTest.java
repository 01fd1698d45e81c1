package com.seldetia.ui.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.seldetia.EasyPlexApp;
import com.seldetia.StartExample.StartHost;
import com.seldetia.data.model.settings.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.MobileApiClient;
import unnamed.SettingsStore;
import unnamed.StartupApiService;

/** The update screen the splash opens: it shows the server's release notes and Download opens the store (no APK url set), or downloads the APK and starts its install. */
@RunWith(RobolectricTestRunner.class)
public class UpdateScreenTest {

    static UpdateActivity updateScreen(String apkPath) throws Exception {
        StartHost.startServerIfPresent();
        // The splash has saved the server's settings before it opens this screen.
        SettingsStore store = ((EasyPlexApp) RuntimeEnvironment.getApplication()).getSettingsRepository();
        Settings settings = ((StartupApiService) MobileApiClient.buildApiService(StartupApiService.class)).getSettings().blockingGet();
        if (apkPath != null) {
            settings.setUrl(System.getProperty("easyplex.baseUrl") + apkPath);
            settings.setUpdateSource("apk");
        }
        store.saveSettings(settings);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return Robolectric.buildActivity(UpdateActivity.class, intent).setup().get(); // onCreate fills the screen from the saved settings
    }

    @Test
    public void showsReleaseNotesAndDownloadOpensTheStore() throws Exception {
        UpdateActivity activity = updateScreen(null);
        assertEquals("Local data", activity.binding.textMessage.getText().toString());
        activity.binding.buttonUpdate.performClick();
        assertEquals("market://details?id=com.seldetia", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void anApkLinkIsDownloadedAndItsInstallStarted() throws Exception {
        // the server serves a file at this link (its video route); the user has allowed installs from this app
        UpdateActivity activity = updateScreen("video/seldetia-2.5.apk");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        activity.binding.buttonUpdate.performClick();
        Intent[] install = new Intent[1];
        StartHost.runUntil(() -> install[0] != null || (install[0] = shadowOf(activity).getNextStartedActivity()) != null, 10000);
        assertNotNull(install[0]);
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("com.seldetia.provider", install[0].getData().getAuthority());
    }
}
