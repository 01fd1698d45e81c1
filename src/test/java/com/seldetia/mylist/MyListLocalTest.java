/*
 * Exercises My list when the server's online favourites switch is turned off in the saved
 * settings. signInWithLocalFavorites sets up that state. addAndOpenMyList taps the favourite
 * button on a loaded details screen, waits for the added toast, opens BaseActivity with
 * open_my_list and asserts that the title is the only one listed. The movie test then deletes the
 * row through the fragment's delete handler and confirm dialog, and checks that the API service no
 * longer reports it. The channel test stops once the channel is listed.
 */
package com.seldetia.mylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.R;
import com.seldetia.StartExample.StartHost;
import com.seldetia.data.model.settings.Settings;
import com.seldetia.di.AppInjector;
import com.seldetia.ui.base.BaseActivity;
import com.seldetia.ui.login.SignedIn;
import com.seldetia.ui.moviedetails.MovieDetailsActivity;
import com.seldetia.ui.streaming.StreamingetailsActivity;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ListItem;
import unnamed.MediaListFragment;
import unnamed.SavedPaymentAdapter;

/** My list with the server's online favourites off: a movie added from its details screen is kept in Room's movies table, listed, and removed from it; a channel added from its details screen is listed from Room's stream table. */
@RunWith(RobolectricTestRunner.class)
public class MyListLocalTest {

    /** Signs Cleo in with the server's online favourites off: the lists are the local tables (MediaListFragment.isOnlineFavoritesEnabled). */
    static void signInWithLocalFavorites() throws Exception {
        StartHost.startServerIfPresent();
        StartHost.saveServerSettings();
        SignedIn.as("cleo@example.com", "secret3");
        // This edits the settings that saveServerSettings stored just above, so only
        // favoriteonline changes; the edit has to come after that call.
        Settings settings = AppInjector.component.settingsStore.loadSettings();
        settings.setFavoriteonline(0);
        AppInjector.component.settingsStore.saveSettings(settings);
    }

    /** Once the details screen has loaded, taps its favourite button, then opens My list and waits for the title there. */
    static BaseActivity addAndOpenMyList(Activity details, BooleanSupplier loaded, String title) throws Exception {
        // Each screen passes its own loaded check, and this wait's result is not asserted, so a
        // load that never finishes shows up as a later failure.
        StartHost.runUntil(loaded, 5000);
        details.findViewById(R.id.details_favorite).performClick();
        // Waiting for the toast means My list is not opened before the add has been reported.
        StartHost.runUntil(() -> ShadowToast.showedToast(details.getString(R.string.details_added_favorite)), 5000);

        BaseActivity main = Robolectric.buildActivity(BaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("open_my_list", true)).setup().get();
        // Reuses MyListOnlineTest's titles helper to read the local list, and the assertion that
        // follows requires the title to be the only entry.
        StartHost.runUntil(() -> MyListOnlineTest.titles(main).contains(title), 5000);
        assertEquals(List.of(title), MyListOnlineTest.titles(main));
        return main;
    }

    @Test
    public void anAddedMovieIsListedAndRemovedFromRoom() throws Exception {
        signInWithLocalFavorites();
        Intent details = new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class).putExtra("movieId", 1);
        MovieDetailsActivity movie = Robolectric.buildActivity(MovieDetailsActivity.class, details).setup().get();
        BaseActivity main = addAndOpenMyList(movie, () -> movie.media != null, "Iron Harbor");

        MediaListFragment list = (MediaListFragment) main.getSupportFragmentManager().findFragmentByTag("MediaListFragment");
        RecyclerView rows = list.getView().findViewById(R.id.recyclerView);
        // Calls the fragment's delete handler directly with the adapter's first item; the confirm
        // dialog that follows is clicked on the next line.
        list.onDeleteClick((ListItem) ((SavedPaymentAdapter) rows.getAdapter()).getItem(0));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        StartHost.runUntil(() -> MyListOnlineTest.titles(main).isEmpty(), 5000);
        assertEquals(List.of(), MyListOnlineTest.titles(main));
        // isFavoriteMovie runs on the io scheduler and the test blocks on it, so it confirms that
        // the stored favourite is gone as well as the listed row.
        assertFalse(Single.fromCallable(() -> AppInjector.component.apiService().isFavoriteMovie(1)).subscribeOn(Schedulers.io()).blockingGet());
    }

    @Test
    public void anAddedChannelIsListed() throws Exception {
        signInWithLocalFavorites();
        Intent details = new Intent(RuntimeEnvironment.getApplication(), StreamingetailsActivity.class).putExtra("streamId", 61);
        StreamingetailsActivity channel = Robolectric.buildActivity(StreamingetailsActivity.class, details).setup().get();
        addAndOpenMyList(channel, () -> channel.stream != null, "Local News");
    }
}
