package com.seldetia.ui.streaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.seldetia.StartExample.StartHost;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Live channels (job 19): the Live tab lists the server's channels in one row per genre. */
@RunWith(RobolectricTestRunner.class)
public class StreamingFragmentTest {

    @Test
    public void liveTabListsChannelsByGenre() throws Exception {
        StartHost.startServerIfPresent();
        StartHost.saveServerSettings();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StreamingFragment live = new StreamingFragment(); // as BaseActivity.navigateTo opens it when m3uplaylist is 0
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, live).commitNow();
        assertTrue(StartHost.runUntil(() -> live.categoryRowsAdapter.getItemCount() > 0, 10000));
        List<String> rows = new ArrayList<>();
        for (StreamingCategoryRowsAdapter.StreamingCategoryRow row : live.categoryRowsAdapter.getCurrentList()) {
            rows.add(row.genre.getName() + ":" + row.media.get(0).getName());
        }
        rows.sort(null); // the rows come in the order the genre requests answer
        assertEquals(List.of("News:Local News", "Sports:Sports One"), rows);
    }
}
