package com.seldetia.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.seldetia.R;
import com.seldetia.StartExample.StartHost;
import com.seldetia.data.model.watchhistory.ContentType;
import com.seldetia.data.model.watchhistory.WatchHistoryItem;
import com.seldetia.data.model.watchhistory.WatchProgressResponse;
import com.seldetia.di.AppComponent;
import com.seldetia.ui.base.BaseActivity;
import com.seldetia.ui.login.SignedIn;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.HomeFragment;
import unnamed.WatchHistoryRepository;

/** Continue watching (job 24): a title with saved progress shows in Home's row; its remove control takes it off the server's history. */
@RunWith(RobolectricTestRunner.class)
public class ContinueWatchingTest {

    static List<String> serverHistory(WatchHistoryRepository history) throws InterruptedException {
        List<String> out = new ArrayList<>();
        boolean[] done = {false};
        history.refreshContinueWatching(20, new WatchHistoryRepository.ContinueWatchingCallback() {
            @Override
            public void onSuccess(List data) {
                for (Object item : data) out.add(((WatchHistoryItem) item).getMovie().getTitle());
                done[0] = true;
            }

            @Override
            public void onError(String error) {
                throw new AssertionError(error);
            }
        });
        StartHost.runUntil(() -> done[0], 5000);
        return out;
    }

    @Test
    public void savedProgressShowsOnHomeAndRemovingDropsIt() throws Exception {
        HomeFeedTest.saveServerSettings();
        AppComponent app = SignedIn.ada();
        boolean[] saved = {false};
        app.watchHistoryRepository().saveProgress(ContentType.MOVIE, 2, null, 600, 3600, new WatchHistoryRepository.ProgressCallback() {
            @Override
            public void onSuccess(WatchProgressResponse response) {
                saved[0] = true;
            }

            @Override
            public void onError(String error) {
                throw new AssertionError(error);
            }
        });
        assertTrue(StartHost.runUntil(() -> saved[0], 5000));

        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        View[] row = {null};
        StartHost.runUntil(() -> {
            HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName());
            if (home == null || home.continueWatching == null || home.continueWatching.getVisibility() != View.VISIBLE) return false;
            home.continueWatching.measure(0, 0);
            home.continueWatching.layout(0, 0, 480, 800);
            row[0] = home.continueWatching.getChildCount() > 0 ? home.continueWatching.getChildAt(0) : null;
            return row[0] != null;
        }, 5000);
        assertEquals("Quiet Letters", ((TextView) row[0].findViewById(R.id.titleText)).getText().toString());
        assertEquals("16%", ((TextView) row[0].findViewById(R.id.percentText)).getText().toString());

        row[0].findViewById(R.id.menuButton).performClick();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName());
        assertTrue(StartHost.runUntil(() -> !home.historyAdapter.hasItems(), 5000));
        assertEquals(List.of(), serverHistory(app.watchHistoryRepository()));
    }
}
