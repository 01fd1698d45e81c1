/*
 * Checks the continue-watching history from three sides: real playback in the player, a progress
 * save through WatchHistoryRepository, and an episode played to its end. serverHistory and
 * firstRow are shared waits. The first asks the repository for the server's list and collects its
 * titles; the second polls for Home's continueWatching list and returns its first row. Each test
 * starts the server if present and records progress through the app's own paths before it reads
 * that progress back.
 */
package com.seldetia.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.seldetia.R;
import com.seldetia.StartExample.StartHost;
import com.seldetia.data.model.watchhistory.ContentType;
import com.seldetia.data.model.watchhistory.WatchHistory;
import com.seldetia.data.model.watchhistory.WatchHistoryItem;
import com.seldetia.data.model.watchhistory.WatchProgressResponse;
import com.seldetia.di.AppComponent;
import com.seldetia.ui.moviedetails.MovieDetailsActivity;
import com.seldetia.ui.player.activities.EasyPlexMainPlayer;
import com.seldetia.ui.base.BaseActivity;
import com.seldetia.ui.login.SignedIn;
import com.seldetia.ui.seriedetails.EpisodeHistoryTest;
import com.seldetia.ui.seriedetails.SerieDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.PlayerPlaybackTest;
import unnamed.HomeFragment;
import unnamed.WatchHistoryRepository;

/** Continue watching: a title with saved progress shows in Home's row; its remove control takes it off the server's history. */
@RunWith(RobolectricTestRunner.class)
public class ContinueWatchingTest {

    /**
     * Returns whatever was collected when the 5000 wait ends, so the list is empty if the callback
     * never comes; callers then fail on their own assertions.
     */
    static List<String> serverHistory(WatchHistoryRepository history) throws InterruptedException {
        List<String> out = new ArrayList<>();
        // The flag is set only after every title has been added, so out is complete once the wait
        // sees it.
        boolean[] done = {false};
        history.refreshContinueWatching(20, new WatchHistoryRepository.ContinueWatchingCallback() {
            @Override
            public void onSuccess(List data) {
                for (Object item : data) out.add(((WatchHistoryItem) item).getMovie().getTitle());
                done[0] = true;
            }

            @Override
            public void onError(String error) {
                // Any repository error is thrown as an AssertionError from inside the callback.
                throw new AssertionError(error);
            }
        });
        StartHost.runUntil(() -> done[0], 5000);
        return out;
    }

    /**
     * Polls until HomeFragment is attached and its continueWatching list is visible with at least
     * one child. It returns null if that does not happen within 5000.
     */
    static View firstRow(BaseActivity activity) throws InterruptedException {
        View[] row = {null};
        StartHost.runUntil(() -> {
            HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName());
            if (home == null || home.continueWatching == null || home.continueWatching.getVisibility() != View.VISIBLE) return false;
            // Each poll measures and lays out the list again so that newly bound rows become
            // children; 480 by 800 is room for the first row.
            home.continueWatching.measure(0, 0);
            home.continueWatching.layout(0, 0, 480, 800);
            row[0] = home.continueWatching.getChildCount() > 0 ? home.continueWatching.getChildAt(0) : null;
            return row[0] != null;
        }, 5000);
        return row[0];
    }

    @Test
    public void movieLeftInThePlayerShowsOnHome() throws Exception {
        StartHost.startServerIfPresent();
        StartHost.saveServerSettings();
        SignedIn.as("ben@example.com", "secret2"); // a history of his own, apart from Ada's below
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class).putExtra("movieId", 1);
        MovieDetailsActivity details = Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup().get();
        assertTrue(StartHost.runUntil(() -> details.media != null, 10000));
        details.findViewById(R.id.details_play).performClick();
        StartHost.runUntil(() -> shadowOf(details).peekNextStartedActivity() != null, 5000);
        // The player is built from the intent the details screen tried to start, because
        // Robolectric only records a started activity and does not launch it.
        ActivityController<EasyPlexMainPlayer> player = Robolectric.buildActivity(EasyPlexMainPlayer.class, shadowOf(details).getNextStartedActivity()).setup();
        assertTrue(PlayerPlaybackTest.runUntil(() -> player.get().mediaPlayer.isPlaying(), 30000));
        player.get().playerView.findViewById(androidx.media3.ui.R.id.exo_ffwd_with_amount).performClick(); // 15 s on
        // The seek has to land past 15000 ms before the player is torn down; this wait's result is
        // not asserted.
        PlayerPlaybackTest.runUntil(() -> player.get().mediaPlayer.getCurrentPosition() > 15000, 10000);
        // The player runs through its full exit sequence, and after that Home is expected to list
        // the film.
        player.pause().stop().destroy();

        View row = firstRow(Robolectric.buildActivity(BaseActivity.class).setup().get());
        assertEquals("Iron Harbor", ((TextView) row.findViewById(R.id.titleText)).getText().toString());
    }

    @Test
    public void savedProgressShowsOnHomeAndRemovingDropsIt() throws Exception {
        StartHost.startServerIfPresent();
        StartHost.saveServerSettings();
        AppComponent app = SignedIn.ada();
        boolean[] saved = {false};
        // Saves 600 of 3600 for movie 2 with no episode. That is 16.67%, which the row below must
        // show as "16%", so the shown percentage is cut off, not rounded.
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
        View row = firstRow(activity);
        assertEquals("Quiet Letters", ((TextView) row.findViewById(R.id.titleText)).getText().toString());
        assertEquals("16%", ((TextView) row.findViewById(R.id.percentText)).getText().toString());

        // Clicking menuButton must remove the item with no confirmation step, as the next wait
        // requires the adapter to empty.
        row.findViewById(R.id.menuButton).performClick();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName());
        assertTrue(StartHost.runUntil(() -> !home.historyAdapter.hasItems(), 5000));
        // The server's list is then read back to confirm the removal reached the server and not
        // only the adapter.
        assertEquals(List.of(), serverHistory(app.watchHistoryRepository()));
    }

    @Test
    public void episodeWatchedToTheEndOffersNoResume() throws Exception {
        StartHost.startServerIfPresent();
        ActivityController<EasyPlexMainPlayer> player = Robolectric.buildActivity(EasyPlexMainPlayer.class, EpisodeHistoryTest.playFirstEpisode()).setup();
        assertTrue(PlayerPlaybackTest.runUntil(() -> player.get().mediaPlayer.isPlaying(), 30000));
        // The first episode's id is kept so it can be told apart once playback has moved to the
        // next episode.
        Integer departure = player.get().getCurrentMedia().getEpId();
        View ffwd = player.get().playerView.findViewById(androidx.media3.ui.R.id.exo_ffwd_with_amount);
        ffwd.performClick(); // 15 s on: left mid-episode, where the next progress tick keeps it as resumable
        // WatchHistoryRepository.cache is static, and the wait ends once any cached entry carries
        // this episode's id.
        assertTrue(PlayerPlaybackTest.runUntil(() -> WatchHistoryRepository.cache.values().stream()
                .anyMatch(kept -> departure.equals(((WatchHistory) kept).getEpisode_id())), 30000));
        for (int i = 0; i < 3; i++) ffwd.performClick(); // on to its end, where the next episode starts
        // A changed episode id is the sign that the first episode ran out and the next one began.
        assertTrue(PlayerPlaybackTest.runUntil(() -> !departure.equals(player.get().getCurrentMedia().getEpId()), 30000));
        player.pause().stop().destroy();

        SerieDetailsActivity series = EpisodeHistoryTest.openSeries();
        // Waits until the repository has no fetch in flight, so the row reflects the fetched
        // history; this wait's result is not asserted.
        StartHost.runUntil(() -> !series.watchHistoryRepository.fetchInFlight, 5000);
        // GONE means the first episode's row shows no resume bar.
        assertEquals(View.GONE, EpisodeHistoryTest.firstEpisode(series).binding.resumeProgress.getVisibility());
    }
}
