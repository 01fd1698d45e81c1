/*
 * Drives the My list screen end to end under Robolectric for a signed-in account. A title is
 * favourited from its details activity. BaseActivity is then opened with the open_my_list extra,
 * and the titles helper reads the MediaListFragment's recycler view to check what is listed.
 * Removal goes through the fragment's delete path and its confirmation dialog, after which each
 * test waits for the toast and the delayed reload before checking that the list is empty. The last
 * test switches favoriteonline to 0 and back to show that the server's status, not a Room entry,
 * drives the online toggle.
 */
package com.seldetia.mylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.R;
import com.seldetia.StartExample.StartHost;
import com.seldetia.credits.CreditPackagesTest;
import com.seldetia.data.model.settings.Settings;
import com.seldetia.di.AppComponent;
import com.seldetia.di.AppInjector;
import com.seldetia.ui.animes.AnimeDetailsActivity;
import com.seldetia.ui.base.BaseActivity;
import com.seldetia.ui.login.SignedIn;
import com.seldetia.ui.moviedetails.MovieDetailsActivity;
import com.seldetia.ui.seriedetails.SerieDetailsActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import android.widget.TextView;
import com.seldetia.data.model.media.StatusFav;

import unnamed.ListItem;
import unnamed.MediaListFragment;
import unnamed.SavedPaymentAdapter;

/** My list, online favourites on: a movie added from its details screen is listed, and removing it there takes it off. */
@RunWith(RobolectricTestRunner.class)
public class MyListOnlineTest {

    /**
     * Collects the titles shown in My list, in adapter order. It returns an empty list while the
     * fragment is not added or has no view, so the runUntil polls can call it before the screen
     * exists. The adapter is cast to SavedPaymentAdapter to reach getItem, so any other adapter on
     * that recycler view would fail the cast.
     */
    static List<String> titles(BaseActivity main) {
        List<String> out = new ArrayList<>();
        MediaListFragment list = (MediaListFragment) main.getSupportFragmentManager().findFragmentByTag("MediaListFragment");
        if (list == null || list.getView() == null) return out;
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list.getView().findViewById(R.id.recyclerView)).getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) out.add(((ListItem) ((SavedPaymentAdapter) adapter).getItem(i)).getTitle());
        return out;
    }

    @Test
    public void anAddedMovieIsListedAndRemovedAgain() throws Exception {
        // Signs in through the shared helper so the favourite toggle acts on this account's list
        // on the server.
        CreditPackagesTest.signIn("ada@example.com", "secret1");
        Intent details = new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class).putExtra("movieId", 1);
        MovieDetailsActivity movie = Robolectric.buildActivity(MovieDetailsActivity.class, details).setup().get();
        // The favourite button only has something to add once the movie's media has loaded, so the
        // test waits for it first.
        assertTrue(StartHost.runUntil(() -> movie.media != null, 10000));
        movie.findViewById(R.id.details_favorite).performClick();
        // blockingFirst takes the repository's first answer on each poll. Status 1 means the movie
        // is a favourite, and the check is repeated until the server reports it.
        assertTrue(StartHost.runUntil(() -> ((StatusFav) movie.accountRepository.isMovieFavorite("1").blockingFirst()).getStatus() == 1, 10000)); // kept on the server

        // With the open_my_list extra, BaseActivity shows the list fragment under the tag
        // MediaListFragment, which titles looks up.
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("open_my_list", true)).setup().get();
        assertTrue(StartHost.runUntil(() -> titles(main).contains("Iron Harbor"), 10000));
        // Once the title has appeared, the exact comparison rules out duplicates and leftover
        // favourites.
        assertEquals(List.of("Iron Harbor"), titles(main));

        MediaListFragment list = (MediaListFragment) main.getSupportFragmentManager().findFragmentByTag("MediaListFragment");
        RecyclerView rows = list.getView().findViewById(R.id.recyclerView);
        // Calls the fragment's delete handler directly with the first row's item instead of
        // tapping the row, then confirms the dialog it opens.
        list.onDeleteClick((ListItem) ((SavedPaymentAdapter) rows.getAdapter()).getItem(0));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertTrue(StartHost.runUntil(() -> ShadowToast.showedToast("Removed From Watchlist"), 10000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // the list reloads 300 ms after the removal
        // The toast comes before the reload, so the test also waits until the reloaded adapter
        // holds no rows.
        assertTrue(StartHost.runUntil(() -> titles(main).isEmpty(), 10000));
        assertEquals(List.of(), titles(main));
    }

    @Test
    public void aSeriesFavouriteOpensTheSeriesScreenAndIsRemoved() throws Exception {
        CreditPackagesTest.signIn("ada@example.com", "secret1");
        SerieDetailsActivity serie = Robolectric.buildActivity(SerieDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SerieDetailsActivity.class).putExtra("serieId", 21)).setup().get();
        assertTrue(StartHost.runUntil(() -> serie.serie != null, 10000));
        serie.findViewById(R.id.details_favorite).performClick();
        assertTrue(StartHost.runUntil(() -> ((StatusFav) serie.accountRepository.isSerieFavorite("21").blockingFirst()).getStatus() == 1, 10000)); // kept on the server

        // Here BaseActivity starts without the extra and lands on the home fragment. The list is
        // then reached by handing a new intent to the running activity through newIntent.
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
        BaseActivity main = controller.get();
        assertTrue(StartHost.runUntil(() -> main.getSupportFragmentManager().findFragmentByTag("HomeFragment") != null, 10000));
        // as the account tab's My list entry does (AccountFragment.openMyList)
        controller.newIntent(new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("open_my_list", true));
        assertTrue(StartHost.runUntil(() -> titles(main).contains("Northern Lines"), 10000));
        RecyclerView rows = ((MediaListFragment) main.getSupportFragmentManager().findFragmentByTag("MediaListFragment")).getView().findViewById(R.id.recyclerView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame lays the row out
        // The row's edit button opens the title's details screen; for a series row, the started
        // activity must be SerieDetailsActivity.
        rows.getChildAt(0).findViewById(R.id.editButton).performClick();
        assertEquals(SerieDetailsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The row's delete button leads to the same confirmation dialog, and its message names the
        // title.
        rows.getChildAt(0).findViewById(R.id.deleteButton).performClick();
        assertEquals("Remove Northern Lines from My List?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertTrue(StartHost.runUntil(() -> ShadowToast.showedToast("Removed From Watchlist"), 10000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // the list reloads 300 ms after the removal
        assertTrue(StartHost.runUntil(() -> titles(main).isEmpty(), 10000));
        assertEquals(List.of(), titles(main));
        // Reading the status through the details activity's repository checks that the server
        // itself dropped the series (status 0), not just the list.
        assertEquals(0, ((StatusFav) serie.accountRepository.isSerieFavorite("21").blockingFirst()).getStatus());
    }

    /** A Room entry left on the device in local mode does not decide for Ben once favourites are online: his first tap on Paper Wings adds it to his list on the server. */
    @Test
    public void theServersListDecidesOverALocalEntry() throws Exception {
        StartHost.startServerIfPresent();
        StartHost.saveServerSettings();
        // The stored settings are loaded, changed and saved back, so the details activity built
        // next keeps favourites in Room.
        Settings settings = AppInjector.component.settingsStore.loadSettings();
        settings.setFavoriteonline(0); // as MyListLocalTest: favourites kept in Room
        AppInjector.component.settingsStore.saveSettings(settings);
        Intent details = new Intent(RuntimeEnvironment.getApplication(), AnimeDetailsActivity.class).putExtra("animeId", 41);
        ActivityController<AnimeDetailsActivity> local = Robolectric.buildActivity(AnimeDetailsActivity.class, details).setup();
        assertTrue(StartHost.runUntil(() -> local.get().anime != null, 10000));
        local.get().findViewById(R.id.details_favorite).performClick();
        assertTrue(StartHost.runUntil(() -> ShadowToast.showedToast(local.get().getString(R.string.details_added_favorite)), 10000));
        // The local activity is torn down before the mode changes back, so it cannot act under the
        // later settings.
        local.pause().stop().destroy();

        StartHost.saveServerSettings(); // favoriteonline 1 again
        // Signs in as the second account, whose server list lacks the anime even though the Room
        // entry from the local run remains.
        AppComponent app = SignedIn.as("ben@example.com", "secret2");
        ActivityController<AnimeDetailsActivity> online = Robolectric.buildActivity(AnimeDetailsActivity.class, details).setup();
        assertTrue(StartHost.runUntil(() -> online.get().anime != null, 10000));
        for (int status : new int[]{1, 0}) { // the second tap takes it off Ben's list again
            online.get().findViewById(R.id.details_favorite).performClick();
            // The lambda captures the loop's status, so each pass waits for the server to report 1
            // after the first tap and 0 after the second.
            assertTrue(StartHost.runUntil(() -> ((StatusFav) app.userAccountRepository().isAnimeFavorite("41").blockingFirst()).getStatus() == status, 10000));
        }
        online.pause().stop().destroy();
    }
}
