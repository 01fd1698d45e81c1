/*
 * Checks SavedPaymentAdapter.removeItem on three rows built with ListItem.fromMovie and fromSerie;
 * an owner activity is the only screen involved. A movie and a series share the id 1, which shows
 * that removal matches the type as well as the id.
 */
package com.seldetia.mylist;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.seldetia.StartExample.StartHost;
import com.seldetia.data.local.entity.Media;
import com.seldetia.data.local.entity.Series;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ListItem;
import unnamed.SavedPaymentAdapter;

/** My list's rows: removing a title drops that title alone, matched by id and type (a serie with the movie's id stays). */
@RunWith(RobolectricTestRunner.class)
public class MyListRemoveTest {

    /**
     * Builds a bare Media with only an id and a title, which is enough for ListItem.fromMovie.
     */
    static Media movie(String id, String title) {
        Media m = new Media();
        m.setId(id);
        m.setTitle(title);
        return m;
    }

    @Test
    public void removingATitleKeepsTheOthers() throws Exception {
        StartHost.startServerIfPresent(); // before MediaUtils fixes the base URL for this sandbox
        FragmentActivity owner = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SavedPaymentAdapter adapter = new SavedPaymentAdapter(owner, 2, null);
        Series serie = new Series("1", null, null, "Harbor Lights");
        ListItem ironHarbor = ListItem.fromMovie(movie("1", "Iron Harbor"));
        adapter.submitList(owner, List.of(ironHarbor, ListItem.fromSerie(serie), ListItem.fromMovie(movie("2", "Quiet Letters"))));
        // With true as the third argument, the row count stays at 3 afterwards, so this call drops
        // nothing; the call with false that follows does remove the row.
        adapter.removeItem(owner, ironHarbor, true);
        assertEquals(3, adapter.getItemCount());
        adapter.removeItem(owner, ironHarbor, false);
        List<String> left = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) left.add(((ListItem) adapter.getItem(i)).getTitle());
        // Only the removed movie is gone. The series with the same id 1 and the other movie stay,
        // in the order they were submitted.
        assertEquals(List.of("Harbor Lights", "Quiet Letters"), left);
    }
}
