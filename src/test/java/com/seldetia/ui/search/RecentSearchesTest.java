package com.seldetia.ui.search;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Recent searches kept in PREF_RECENT_SEARCH: blank or one-letter queries are not kept, a repeat moves up, at most 8, newest first. */
@RunWith(RobolectricTestRunner.class)
public class RecentSearchesTest {

    @Test
    public void keepsEightNormalisedQueriesNewestFirst() {
        AdapterSuggestionSearch recent = new AdapterSuggestionSearch(ApplicationProvider.getApplicationContext());
        recent.saveQuery("   ");
        recent.saveQuery(" a ");
        for (int i = 1; i <= 8; i++) recent.saveQuery("title " + i);
        recent.saveQuery("  TITLE   3 ");
        recent.reloadHistory();
        assertEquals(List.of("TITLE 3", "title 8", "title 7", "title 6", "title 5", "title 4", "title 2", "title 1"), recent.items);
        recent.saveQuery("iron harbor");
        recent.clearHistory();
        assertEquals(0, recent.getItemCount());
    }
}
