/*
 * Opens the Browse tab of the signed-in main screen and taps one of its page buttons by index: 0
 * for the genre page, 1 for the filter page, 2 for the category page. It then waits until the
 * child page is of the expected type and its genres are loaded. binding gives one view of the
 * three page types, so the genre, filter and category spinners and the grid are driven the same
 * way. Spinner choices are made by label, and assertShows polls the grid's texts until the
 * expected title is there and the excluded one is not.
 */
package com.seldetia.browse;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.R;
import com.seldetia.StartExample.StartHost;
import com.seldetia.data.model.genres.Genre;
import com.seldetia.ui.base.BaseActivity;
import com.seldetia.ui.login.SignedIn;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.BrowseFragment;
import unnamed.GenresBinding;
import unnamed.GenresFragment;
import unnamed.GenresFragment2;
import unnamed.GenresFragment4;

/**
 * The Browse tab of the bottom bar: a picked genre lists the server's titles of that genre, each
 * category its own type, and the filter page's Filter button opens the filter dialog, which filters.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseGenreTest {

    /**
     * Unlike a visibility-aware walk, this collects the text of every TextView under the view,
     * hidden or not.
     */
    static void texts(View view, List<String> into) {
        if (view instanceof TextView) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
    }

    /**
     * Pre-order search that returns the first TextView whose text equals the argument, or null if
     * there is none. A null result makes the chained performClick in the tests throw.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Signs in, opens the bar's Browse tab and taps the page button `tab`; returns the page once its genres are loaded (the filter page has no genre spinner). */
    static Fragment openPage(int tab, Class<? extends Fragment> type) throws Exception {
        StartHost.startServerIfPresent();
        StartHost.saveServerSettings();
        SignedIn.ada();
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        StartHost.runUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("HomeFragment") != null, 5000);
        activity.binding.bottomNavigation.setSelectedItemId(R.id.navigationBrowse);
        StartHost.runUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("BrowseFragment") != null, 5000);
        BrowseFragment browse = (BrowseFragment) activity.getSupportFragmentManager().findFragmentByTag("BrowseFragment");
        ((ViewGroup) browse.requireView().findViewById(R.id.browseTabs)).getChildAt(tab).performClick();
        // Idling the main looper runs the fragment transaction the tab click posted before polling
        // starts.
        shadowOf(Looper.getMainLooper()).idle();
        // A one-element array because the lambda can only capture effectively final locals but
        // must hand the page back.
        Fragment[] page = new Fragment[1];
        assertTrue(StartHost.runUntil(() -> {
            page[0] = browse.getChildFragmentManager().findFragmentById(R.id.browseContainer);
            // The filter page, tab 1, has no genre spinner, so for it only the type and binding
            // are checked; the other pages also need all 4 spinner entries loaded.
            return type.isInstance(page[0]) && binding(page[0]) != null && (tab == 1 || binding(page[0]).genreSpinner.getCount() == 4);
        }, 5000));
        return page[0];
    }

    /**
     * Any page that is neither GenresFragment nor GenresFragment4 is cast to GenresFragment2, so
     * another type throws ClassCastException.
     */
    static GenresBinding binding(Fragment page) {
        return page instanceof GenresFragment ? ((GenresFragment) page).binding
                : page instanceof GenresFragment4 ? ((GenresFragment4) page).binding : ((GenresFragment2) page).binding;
    }

    /**
     * Genre entries compare by getName, and any other entry is compared directly. The loop does
     * not stop at a match, so with duplicate labels the last one is selected, and with no match
     * the selection stays as it was.
     */
    static void pick(android.widget.Spinner spinner, String name) {
        for (int i = 0; i < spinner.getCount(); i++) {
            Object item = spinner.getItemAtPosition(i);
            if (name.equals(item instanceof Genre ? ((Genre) item).getName() : item)) spinner.setSelection(i);
        }
    }

    /** Runs until the page's grid shows `expected`; says whether it does and `absent` is not shown. */
    static void assertShows(Fragment page, String expected, String absent) throws Exception {
        // texts adds only non-null strings, so passing null as absent excludes nothing.
        List<String> shown = new ArrayList<>();
        StartHost.runUntil(() -> {
            shown.clear();
            RecyclerView grid = binding(page).recyclerView;
            grid.measure(0, 0);
            grid.layout(0, 0, 480, 2000);
            texts(grid, shown);
            return shown.contains(expected) && !shown.contains(absent);
        }, 5000);
        // The collected list is the failure message, so a failed run shows what the grid held.
        assertTrue(shown.toString(), shown.contains(expected) && !shown.contains(absent));
    }

    /** Drama picked lists the Drama movies, and so does the filter "By genre" (after "By country" lists them all). */
    @Test
    public void pickingDramaListsTheDramaMovies() throws Exception {
        // Tab 0 is the genre page: Drama should bring Quiet Letters and drop Iron Harbor.
        Fragment page = openPage(0, GenresFragment.class);
        pick(binding(page).genreSpinner, "Drama");
        assertShows(page, "Quiet Letters", "Iron Harbor");
        // By country with no exclusion shows Iron Harbor again, and switching back to By genre
        // must restore the Drama list.
        pick(binding(page).filterSpinner, "By country");
        assertShows(page, "Iron Harbor", null);
        pick(binding(page).filterSpinner, "By genre");
        assertShows(page, "Quiet Letters", "Iron Harbor");
    }

    @Test
    public void eachCategoryListsItsOwnType() throws Exception {
        // Tab 2 is the category page: Series shows Northern Lines without Paper Wings, and Movies
        // with Drama shows Quiet Letters without Northern Lines.
        Fragment page = openPage(2, GenresFragment4.class);
        pick(binding(page).categorySpinner, "Series");
        assertShows(page, "Northern Lines", "Paper Wings");
        pick(binding(page).categorySpinner, "Movies");
        pick(binding(page).genreSpinner, "Drama");
        assertShows(page, "Quiet Letters", "Northern Lines");
    }

    @Test
    public void theFilterDialogFiltersByType() throws Exception {
        Fragment page = openPage(1, GenresFragment2.class);
        // The Filter button belongs to the parent BrowseFragment's view, not to the child page.
        page.requireParentFragment().requireView().findViewById(R.id.browseFilter).performClick();
        View filter = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        withText(filter, "All types").performClick();
        // All types opens a list dialog; this waits up to 2000 ms for it to become the latest
        // dialog.
        StartHost.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 2000);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        // filter is the decor view captured before the type list opened, so Apply is found in the
        // filter dialog itself.
        withText(filter, "Apply").performClick();
        // The third type entry should leave the series Northern Lines and drop the movie Iron
        // Harbor.
        assertShows(page, "Northern Lines", "Iron Harbor");
    }
}
