package com.seldetia.ui.seriedetails;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

/** Series details (job 12): opened with a serieId, it shows the serie and its first season's episodes. */
@RunWith(RobolectricTestRunner.class)
public class SerieDetailsTest {

    @Test
    public void showsTheSerieAndItsEpisodes() throws Exception {
        StartHost.startServerIfPresent();
        // as the splash does: the server's settings (API key) are saved before any details screen
        AppInjector.component.settingsStore.saveSettings(((StartupApiService) MobileApiClient.buildApiService(StartupApiService.class)).getSettings().blockingGet());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SerieDetailsActivity.class).putExtra("serieId", 21);
        SerieDetailsActivity activity = Robolectric.buildActivity(SerieDetailsActivity.class, intent).setup().get();
        StartHost.runLooper(3);
        assertEquals("Northern Lines", ((TextView) activity.findViewById(R.id.details_title)).getText().toString());
        RecyclerView episodes = activity.findViewById(R.id.details_episodes);
        assertEquals(2, episodes.getAdapter().getItemCount());
    }
}
