package com.seldetia.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.StartExample.StartHost;
import com.seldetia.data.model.media.StatusFav;
import com.seldetia.di.AppComponent;
import com.seldetia.ui.base.BaseActivity;
import com.seldetia.ui.login.SignedIn;
import com.seldetia.ui.moviedetails.MovieDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.FeaturedAdapter;
import unnamed.HomeFragment;
import unnamed.ItemBindingBase;

/**
 * The main screen opens on its Home tab, whose feed shows the replacement server's featured titles
 * through FeaturedAdapter: tapping one opens its details, and its favourite button adds it on the server and takes it off again.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Test
    public void aFeaturedTitleOpensItsDetailsAndItsFavouriteIsKept() throws Exception {
        StartHost.startServerIfPresent();
        StartHost.saveServerSettings(); // as the splash does before it opens the main screen
        AppComponent app = SignedIn.ada();
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();

        List<String> titles = new ArrayList<>();
        List<ItemBindingBase> rows = new ArrayList<>();
        HomeFragment[] homes = new HomeFragment[1];
        assertTrue(StartHost.runUntil(() -> {
            titles.clear();
            rows.clear();
            HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName());
            homes[0] = home;
            if (home == null || home.recyclerView == null) return false;
            RecyclerView list = home.recyclerView;
            list.measure(0, 0);
            list.layout(0, 0, 480, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                rows.add(((FeaturedAdapter.FeaturedViewHolder) list.getChildViewHolder(list.getChildAt(i))).binding);
                titles.add(rows.get(i).titleText.getText().toString());
            }
            return titles.size() == 3 && home.noResults.getVisibility() != View.VISIBLE;
        }, 10000));
        assertEquals(List.of("Iron Harbor", "Quiet Letters", "Northern Lines"), titles);

        rows.get(0).cardContainer.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(1, details.getIntExtra("movieId", 0));

        // Quiet Letters' favourite is added on the server, then taken off again, once its row shows the server's state.
        assertTrue(StartHost.runUntil(() -> homes[0].featuredAdapter.favoriteStatus.containsKey("movie:2"), 10000));
        for (int status : new int[]{1, 0}) {
            rows.get(1).favoriteIcon.performClick();
            assertTrue(StartHost.runUntil(() -> homes[0].featuredAdapter.pendingFavoriteKeys.isEmpty()
                    && ((StatusFav) app.userAccountRepository().isMovieFavorite("2").blockingFirst()).getStatus() == status, 10000));
        }
    }
}
