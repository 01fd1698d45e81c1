package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.seldetia.StartExample.StartHost;
import com.seldetia.data.model.iptvplaylist.PlaylistItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** IPTV (job 20): the Live tab, on an M3U playlist from the settings, lists the playlist's channels. */
@RunWith(RobolectricTestRunner.class)
public class LiveTvFragmentTest {

    @Test
    public void liveTabListsThePlaylistsChannels() throws Exception {
        StartHost.startServerIfPresent();
        StartHost.saveServerSettings();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LiveTvFragment live = new LiveTvFragment(); // as BaseActivity.navigateTo opens it when m3uplaylist is 1
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, live).commitNow();
        assertTrue(StartHost.runUntil(() -> live.channelAdapter != null && live.channelAdapter.getItemCount() == 3, 10000));
        List<String> titles = new ArrayList<>();
        for (PlaylistItem item : live.channelAdapter.items) titles.add(item.getTitle());
        assertEquals(List.of("Local News", "World News", "Sports One"), titles);
        live.repository.close();
    }
}
