package com.seldetia.mylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.R;
import com.seldetia.StartExample.StartHost;
import com.seldetia.data.model.settings.Settings;
import com.seldetia.di.AppInjector;
import com.seldetia.ui.base.BaseActivity;
import com.seldetia.ui.login.SignedIn;
import com.seldetia.ui.moviedetails.MovieDetailsActivity;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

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

/** My list with the server's online favourites off: a movie added from its details screen is kept in Room's movies table, listed, and removed from it. */
@RunWith(RobolectricTestRunner.class)
public class MyListLocalTest {

    @Test
    public void anAddedMovieIsListedAndRemovedFromRoom() throws Exception {
        StartHost.startServerIfPresent();
        StartHost.saveServerSettings();
        SignedIn.as("cleo@example.com", "secret3");
        // favoriteonline 0: the lists are the local tables (MediaListFragment.isOnlineFavoritesEnabled)
        Settings settings = AppInjector.component.settingsStore.loadSettings();
        settings.setFavoriteonline(0);
        AppInjector.component.settingsStore.saveSettings(settings);
        Intent details = new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class).putExtra("movieId", 1);
        MovieDetailsActivity movie = Robolectric.buildActivity(MovieDetailsActivity.class, details).setup().get();
        StartHost.runUntil(() -> movie.media != null, 5000);
        movie.findViewById(R.id.details_favorite).performClick();
        StartHost.runUntil(() -> ShadowToast.showedToast(movie.getString(R.string.details_added_favorite)), 5000);

        BaseActivity main = Robolectric.buildActivity(BaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("open_my_list", true)).setup().get();
        StartHost.runUntil(() -> MyListOnlineTest.titles(main).contains("Iron Harbor"), 5000);
        assertEquals(List.of("Iron Harbor"), MyListOnlineTest.titles(main));

        MediaListFragment list = (MediaListFragment) main.getSupportFragmentManager().findFragmentByTag("MediaListFragment");
        RecyclerView rows = list.getView().findViewById(R.id.recyclerView);
        list.onDeleteClick((ListItem) ((SavedPaymentAdapter) rows.getAdapter()).getItem(0));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        StartHost.runUntil(() -> MyListOnlineTest.titles(main).isEmpty(), 5000);
        assertEquals(List.of(), MyListOnlineTest.titles(main));
        assertFalse(Single.fromCallable(() -> AppInjector.component.apiService().isFavoriteMovie(1)).subscribeOn(Schedulers.io()).blockingGet());
    }
}
