package com.seldetia.ui.seriedetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.R;
import com.seldetia.StartExample.StartHost;
import com.seldetia.account.SettingsHubTest;
import com.seldetia.data.local.entity.History;
import com.seldetia.di.AppInjector;
import com.seldetia.ui.base.BaseActivity;
import com.seldetia.ui.login.SignedIn;
import com.seldetia.ui.player.activities.EasyPlexMainPlayer;
import com.seldetia.ui.users.UserProfiles;

import java.util.List;
import java.util.function.Supplier;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AccountFragment;
import unnamed.EpisodeAdapter4;
import unnamed.FeaturedAdapter;
import unnamed.HomeFragment;

/** An episode played from the series screen is kept in the local watch history (Room's history table, WatchHistoryDaoImpl); a title played from Home on the main account is offered there for resume; the account tab's clear watch history takes a played title off. */
@RunWith(RobolectricTestRunner.class)
public class EpisodeHistoryTest {

    /** Signed in as Ada, taps Northern Lines' first episode card on the series screen; the intent the screen starts. */
    public static Intent playFirstEpisode() throws Exception {
        SignedIn.ada();
        SerieDetailsActivity activity = tapFirstEpisode();
        assertTrue(StartHost.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps Northern Lines' first episode card (Departure) on the series screen, as the signed-in user. */
    public static SerieDetailsActivity tapFirstEpisode() throws Exception {
        SerieDetailsActivity activity = openSeries();
        firstEpisode(activity).binding.episodeCard.performClick();
        return activity;
    }

    /** Opens Northern Lines' series screen and lays out its episode cards once they are listed. */
    public static SerieDetailsActivity openSeries() throws Exception {
        StartHost.saveServerSettings();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SerieDetailsActivity.class).putExtra("serieId", 21);
        SerieDetailsActivity activity = Robolectric.buildActivity(SerieDetailsActivity.class, intent).setup().get();
        RecyclerView episodes = activity.findViewById(R.id.details_episodes);
        assertTrue(StartHost.runUntil(() -> episodes.getAdapter() != null && episodes.getAdapter().getItemCount() > 0, 10000));
        episodes.measure(0, 0);
        episodes.layout(0, 0, 480, 2000);
        return activity;
    }

    /** The series screen's first episode card (Departure). */
    public static EpisodeAdapter4.EpisodeViewHolder firstEpisode(SerieDetailsActivity activity) {
        RecyclerView episodes = activity.findViewById(R.id.details_episodes);
        return (EpisodeAdapter4.EpisodeViewHolder) episodes.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void playedEpisodeIsKeptInTheHistory() throws Exception {
        assertEquals(EasyPlexMainPlayer.class.getName(), playFirstEpisode().getComponent().getClassName());
        // Room is read off the main thread, as the app does.
        Supplier<List<History>> rows = () -> (List<History>) AppInjector.component.apiService().observeHistoryById(21).subscribeOn(Schedulers.io()).blockingFirst();
        assertTrue(StartHost.runUntil(() -> !rows.get().isEmpty(), 10000));
        assertEquals("Departure", rows.get().get(0).getEpisodeName());
        assertEquals("1", rows.get().get(0).getSeasonNumber());
    }

    /** Home's first featured row (Iron Harbor) on a new main screen. */
    static FeaturedAdapter.FeaturedViewHolder firstFeatured() throws Exception {
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        FeaturedAdapter.FeaturedViewHolder[] row = new FeaturedAdapter.FeaturedViewHolder[1];
        assertTrue(StartHost.runUntil(() -> {
            HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName());
            if (home == null || home.recyclerView == null) return false;
            home.recyclerView.measure(0, 0);
            home.recyclerView.layout(0, 0, 480, 4000);
            row[0] = (FeaturedAdapter.FeaturedViewHolder) home.recyclerView.findViewHolderForAdapterPosition(0);
            return row[0] != null;
        }, 10000));
        return row[0];
    }

    @Test
    public void aTitlePlayedOnTheMainAccountIsOfferedForResume() throws Exception {
        StartHost.startServerIfPresent();
        StartHost.saveServerSettings();
        SignedIn.ada();
        UserProfiles profiles = Robolectric.buildActivity(UserProfiles.class).setup().get();
        profiles.binding.mainAccountButton.performClick();
        firstFeatured().binding.playButton.performClick();
        Supplier<List<History>> rows = () -> (List<History>) AppInjector.component.apiService().observeHistoryById(1).subscribeOn(Schedulers.io()).blockingFirst();
        assertTrue(StartHost.runUntil(() -> !rows.get().isEmpty(), 10000));
        FeaturedAdapter.FeaturedViewHolder row = firstFeatured();
        StartHost.runUntil(() -> "Resume".equals(row.binding.playButton.getText().toString()), 5000);
        assertEquals("Resume", row.binding.playButton.getText().toString());
    }

    @Test
    public void clearWatchHistoryTakesAPlayedTitleOff() throws Exception {
        StartHost.startServerIfPresent();
        StartHost.saveServerSettings();
        AccountFragment account = SettingsHubTest.open();
        firstFeatured().binding.playButton.performClick();
        Supplier<List<History>> rows = () -> (List<History>) AppInjector.component.apiService().observeHistoryById(1).subscribeOn(Schedulers.io()).blockingFirst();
        assertTrue(StartHost.runUntil(() -> !rows.get().isEmpty(), 10000));

        assertEquals("Clear watch history", ((TextView) account.binding.linearLayout13.getChildAt(0)).getText().toString());
        account.binding.linearLayout13.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        assertTrue(StartHost.runUntil(() -> rows.get().isEmpty(), 10000));
    }
}
