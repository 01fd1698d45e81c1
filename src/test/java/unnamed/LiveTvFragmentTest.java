/*
 * Attaches LiveTvFragment to a bare AppCompatActivity after the server is started and its settings
 * are saved. It then waits, through StartHost.runUntil with a condition and a limit, for the
 * channel adapter to fill from the M3U playlist. The first test compares the channel titles. The
 * second test opens the category list and reads row numbers before and after a search. rowNumber
 * reads those numbers from the laid-out RecyclerView's view holders.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.StartExample.StartHost;
import com.seldetia.data.model.iptvplaylist.PlaylistItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** IPTV: the Live tab, on an M3U playlist from the settings, lists the playlist's channels. */
@RunWith(RobolectricTestRunner.class)
public class LiveTvFragmentTest {

    @Test
    public void liveTabListsThePlaylistsChannels() throws Exception {
        StartHost.startServerIfPresent();
        StartHost.saveServerSettings();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LiveTvFragment live = new LiveTvFragment(); // as BaseActivity.navigateTo opens it when m3uplaylist is 1
        // commitNow attaches the fragment synchronously, so its view exists before the wait below
        // starts.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, live).commitNow();
        // channelAdapter is null until the fragment sets it, so the null check must come first or
        // the condition would throw while loading.
        assertTrue(StartHost.runUntil(() -> live.channelAdapter != null && live.channelAdapter.getItemCount() == 3, 10000));
        List<String> titles = new ArrayList<>();
        for (PlaylistItem item : live.channelAdapter.items) titles.add(item.getTitle());
        assertEquals(List.of("Local News", "World News", "Sports One"), titles);
        live.repository.close();
    }

    /** The category list searched for "Sports" keeps its one row numbered 01 (it was 02 before the search). */
    @Test
    public void searchedCategoryIsNumberedFromOne() throws Exception {
        StartHost.startServerIfPresent();
        StartHost.saveServerSettings();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LiveTvFragment live = new LiveTvFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, live).commitNow();
        // The wait needs both the loaded flag and the three channels before the categories are
        // opened.
        assertTrue(StartHost.runUntil(() -> live.loaded && live.channelAdapter.getItemCount() == 3, 10000));
        // Clicking the categories layout shows the category list, in which Sports is expected
        // second and numbered 02 before any search.
        live.binding.categoriesLayout.performClick();
        assertTrue(StartHost.runUntil(() -> "02".equals(rowNumber(live, "Sports")), 5000));
        live.binding.editSearch.setText("Sports");
        // The result of this wait is not asserted. The two assertions after it report which of the
        // two conditions failed.
        StartHost.runUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the search's debounce
            return live.searchAdapter.getItemCount() == 1 && "01".equals(rowNumber(live, "Sports"));
        }, 5000);
        assertEquals(1, live.searchAdapter.getItemCount());
        assertEquals("01", rowNumber(live, "Sports"));
        live.repository.close();
    }

    /** The number shown on the category row titled `title`, once the list is laid out. */
    static String rowNumber(LiveTvFragment live, String title) {
        // A measure and layout pass makes the RecyclerView create child views for its rows, which
        // getChildCount reads below. Only rows laid out within the 480 by 2000 area become
        // children.
        RecyclerView list = live.binding.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            // Holders of other types are skipped. The first row whose title matches gives its
            // number.
            if (holder instanceof NumberedItemAdapter.ItemViewHolder
                    && title.equals(((NumberedItemAdapter.ItemViewHolder) holder).titleText.getText().toString())) {
                return ((NumberedItemAdapter.ItemViewHolder) holder).numberText.getText().toString();
            }
        }
        // Null when no laid-out row has the title. The waits above treat that as not yet matching,
        // since "02".equals(null) is false.
        return null;
    }
}
