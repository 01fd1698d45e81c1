package com.seldetia.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.StartExample.StartHost;
import com.seldetia.di.AppInjector;
import com.seldetia.ui.base.BaseActivity;
import com.seldetia.ui.login.SignedIn;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.HomeFragment;
import unnamed.MobileApiClient;
import unnamed.StartupApiService;

/** The main screen opens on its Home tab, whose feed lists the replacement server's featured titles. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    /** As the splash does before it opens the main screen: the server's settings are saved. */
    public static void saveServerSettings() throws Exception {
        StartHost.startServerIfPresent();
        StartupApiService startup = (StartupApiService) MobileApiClient.buildApiService(StartupApiService.class);
        AppInjector.component.settingsStore.saveSettings(startup.getSettings().blockingGet());
    }

    @Test
    public void homeTabListsTheServersFeaturedTitles() throws Exception {
        saveServerSettings();
        SignedIn.ada();
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();

        List<String> titles = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 5000; titles.isEmpty() && System.currentTimeMillis() < end; ) {
            StartHost.runLooper(0);
            HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName());
            if (home == null || home.recyclerView == null) continue;
            RecyclerView list = home.recyclerView;
            list.measure(0, 0);
            list.layout(0, 0, 480, 2000);
            for (int i = 0; i < list.getChildCount(); i++) titles.add(((TextView) list.getChildAt(i)).getText().toString());
            if (titles.isEmpty()) Thread.sleep(50);
            else assertTrue(home.noResults.getVisibility() != View.VISIBLE);
        }
        assertEquals(List.of("Iron Harbor", "Quiet Letters", "Lucky Tuesday"), titles);
    }
}
