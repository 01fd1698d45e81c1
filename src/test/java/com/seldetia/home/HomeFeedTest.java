package com.seldetia.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.data.remote.ApiInterface;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.ReplacementServer;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import unnamed.HomeFragment;
import unnamed.SettingsStore;
import unnamed.StartupApiService;

/** The Home tab on the replacement server's data: its feed lists the server's featured titles. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Test
    public void homeFeedListsTheServersFeaturedTitles() throws Exception {
        ReplacementServer.startForApp();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(System.getProperty("easyplex.baseUrl"))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SettingsStore settings = new SettingsStore(PreferenceManager.getDefaultSharedPreferences(activity));
        // as the splash does: the server's settings are saved before the home tab opens
        settings.saveSettings(retrofit.create(StartupApiService.class).getSettings().blockingGet());
        HomeFragment home = new HomeFragment();
        // as HomeFragmentInjector does
        home.apiService = retrofit.create(ApiInterface.class);
        home.configStore = settings;
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();

        List<String> titles = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 5000; titles.isEmpty() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = home.recyclerView;
            list.measure(0, 0);
            list.layout(0, 0, 480, 2000);
            for (int i = 0; i < list.getChildCount(); i++) titles.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        assertEquals(List.of("Iron Harbor", "Quiet Letters", "Lucky Tuesday"), titles);
        assertTrue(home.noResults.getVisibility() != android.view.View.VISIBLE);
    }
}
