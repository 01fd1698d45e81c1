package com.seldetia.ui.moviedetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.seldetia.R;
import com.seldetia.StartExample.StartHost;
import com.seldetia.data.model.media.StatusFav;
import com.seldetia.di.AppComponent;
import com.seldetia.ui.login.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Movie details: opened with the featured row's movieId, it shows the server's title; its favourite button adds and removes. */
@RunWith(RobolectricTestRunner.class)
public class MovieDetailsTest {

    @Test
    public void showsTheMovieOfTheIntent() throws Exception {
        StartHost.startServerIfPresent();
        // as the splash does: the server's settings (API key) are saved before any details screen
        StartHost.saveServerSettings();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class).putExtra("movieId", 1);
        MovieDetailsActivity activity = Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup().get();
        assertTrue(StartHost.runUntil(() -> activity.media != null, 10000));
        assertEquals("Iron Harbor", ((TextView) activity.findViewById(R.id.details_title)).getText().toString());
    }

    /** Signed in (Ben, whose favourites no other test reads), a second favourite tap takes the movie off the server's list and says so. */
    @Test
    public void aSecondFavouriteTapRemovesTheMovie() throws Exception {
        StartHost.startServerIfPresent();
        StartHost.saveServerSettings();
        AppComponent app = SignedIn.as("ben@example.com", "secret2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class).putExtra("movieId", 3);
        MovieDetailsActivity activity = Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup().get();
        assertTrue(StartHost.runUntil(() -> activity.media != null, 10000));
        activity.findViewById(R.id.details_favorite).performClick();
        assertTrue(StartHost.runUntil(() -> ((StatusFav) app.userAccountRepository().isMovieFavorite("3").blockingFirst()).getStatus() == 1, 10000));
        activity.findViewById(R.id.details_favorite).performClick();
        assertTrue(StartHost.runUntil(() -> ShadowToast.showedToast(activity.getString(R.string.details_removed_favorite))
                && ((StatusFav) app.userAccountRepository().isMovieFavorite("3").blockingFirst()).getStatus() == 0, 10000));
    }
}
