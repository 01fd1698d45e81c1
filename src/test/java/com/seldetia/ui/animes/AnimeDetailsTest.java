package com.seldetia.ui.animes;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.seldetia.R;
import com.seldetia.StartExample.StartHost;
import com.seldetia.di.AppInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.MobileApiClient;
import unnamed.StartupApiService;

/** Anime details (job 13): opened with the featured row's animeId, it shows the server's title. */
@RunWith(RobolectricTestRunner.class)
public class AnimeDetailsTest {

    @Test
    public void showsTheTitleOfTheIntent() throws Exception {
        StartHost.startServerIfPresent();
        // as the splash does: the server's settings (API key) are saved before any details screen
        AppInjector.component.settingsStore.saveSettings(((StartupApiService) MobileApiClient.buildApiService(StartupApiService.class)).getSettings().blockingGet());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnimeDetailsActivity.class).putExtra("animeId", 41);
        AnimeDetailsActivity activity = Robolectric.buildActivity(AnimeDetailsActivity.class, intent).setup().get();
        StartHost.runLooper(3);
        assertEquals("Paper Wings", ((TextView) activity.findViewById(R.id.details_title)).getText().toString());
    }
}
