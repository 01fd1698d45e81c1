package com.seldetia.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.seldetia.StartExample.StartHost;
import com.seldetia.ui.base.BaseActivity;
import com.seldetia.ui.login.SignedIn;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Search, opened as the account tab does (BaseActivity with open_search): a typed query lists the server's hits and is kept in the recent searches. */
@RunWith(RobolectricTestRunner.class)
public class RecentSearchesTest {

    static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        return out;
    }

    /** Ada signed in, search opened as the account tab opens it. */
    static DiscoverFragment openSearch() throws Exception {
        StartHost.startServerIfPresent();
        StartHost.saveServerSettings();
        SignedIn.ada();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), BaseActivity.class).putExtra("open_search", true);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        assertTrue(StartHost.runUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(DiscoverFragment.class.getSimpleName()) != null, 10000));
        DiscoverFragment search = (DiscoverFragment) activity.getSupportFragmentManager().findFragmentByTag(DiscoverFragment.class.getSimpleName());
        return search;
    }

    @Test
    public void typedQueryListsHitsAndIsKept() throws Exception {
        DiscoverFragment search = openSearch();
        BaseActivity activity = (BaseActivity) search.requireActivity();

        search.binding.searchInput.setText("  Iron ");
        // the hits are listed, and the query kept among the recent searches (written off the main thread)
        assertTrue(StartHost.runUntil(() -> search.binding.resultsList.getAdapter().getItemCount() > 0
                && !new AdapterSuggestionSearch(activity).items.isEmpty(), 10000));
        View results = search.binding.resultsList;
        results.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 480, 2000);
        System.out.println("== results " + texts(results, new ArrayList<>()) + " title " + search.binding.resultsTitle.getText());
        assertEquals(View.VISIBLE, results.getVisibility());
        assertTrue(texts(results, new ArrayList<>()).contains("Iron Harbor"));
        AdapterSuggestionSearch recent = new AdapterSuggestionSearch(activity);
        assertEquals(List.of("Iron"), recent.items);
    }

    /** The same query typed again (here with a trailing space) lists its hits again instead of loading forever. */
    @Test
    public void sameQueryTypedAgainListsHitsAgain() throws Exception {
        DiscoverFragment search = openSearch();

        search.binding.searchInput.setText("Iron");
        assertTrue(StartHost.runUntil(() -> search.binding.resultsList.getVisibility() == View.VISIBLE, 10000));
        search.binding.searchInput.setText("Iron ");
        assertTrue(StartHost.runUntil(() -> search.binding.resultsList.getVisibility() == View.VISIBLE
                && search.binding.loadingView.getVisibility() == View.GONE, 10000));
    }
}
