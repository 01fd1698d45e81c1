package com.seldetia.ui.moviedetails;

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

/** Movie details (job 11): opened with the featured row's movieId, it shows the server's title. */
@RunWith(RobolectricTestRunner.class)
public class MovieDetailsTest {

    @Test
    public void showsTheMovieOfTheIntent() throws Exception {
        StartHost.startServerIfPresent();
        // as the splash does: the server's settings (API key) are saved before any details screen
        AppInjector.component.settingsStore.saveSettings(((StartupApiService) MobileApiClient.buildApiService(StartupApiService.class)).getSettings().blockingGet());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class).putExtra("movieId", 1);
        MovieDetailsActivity activity = Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup().get();
        StartHost.runLooper(3);
        assertEquals("Iron Harbor", ((TextView) activity.findViewById(R.id.details_title)).getText().toString());
    }
}
