package com.seldetia.browse;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seldetia.R;
import com.seldetia.StartExample.StartHost;
import com.seldetia.data.model.genres.Genre;
import com.seldetia.home.HomeFeedTest;
import com.seldetia.ui.base.BaseActivity;
import com.seldetia.ui.login.SignedIn;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.GenresFragment;

/** The Browse tab of the bottom bar: picking a genre lists the server's titles of that genre. */
@RunWith(RobolectricTestRunner.class)
public class BrowseGenreTest {

    static void texts(View view, List<String> into) {
        if (view instanceof TextView) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
    }

    @Test
    public void pickingAGenreListsItsTitles() throws Exception {
        HomeFeedTest.saveServerSettings();
        SignedIn.ada();
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        StartHost.runUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("HomeFragment") != null, 5000);
        activity.binding.bottomNavigation.setSelectedItemId(R.id.navigationBrowse);
        GenresFragment[] page = new GenresFragment[1];
        assertTrue(StartHost.runUntil(() -> {
            Fragment browse = activity.getSupportFragmentManager().findFragmentByTag("BrowseFragment");
            page[0] = browse == null ? null : (GenresFragment) browse.getChildFragmentManager().findFragmentById(R.id.browseContainer);
            return page[0] != null && page[0].binding != null && page[0].binding.genreSpinner.getCount() == 4;
        }, 5000));
        for (int i = 0; i < 4; i++) if (((Genre) page[0].binding.genreSpinner.getItemAtPosition(i)).getName().equals("Animation")) page[0].binding.genreSpinner.setSelection(i);
        List<String> shown = new ArrayList<>();
        StartHost.runUntil(() -> {
            shown.clear();
            page[0].binding.recyclerView.measure(0, 0);
            page[0].binding.recyclerView.layout(0, 0, 480, 2000);
            texts(page[0].binding.recyclerView, shown);
            return shown.contains("Paper Wings");
        }, 5000);
        assertTrue(shown.toString(), shown.contains("Paper Wings") && !shown.contains("Iron Harbor"));
    }
}
