package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.seldetia.StartExample.StartHost;
import com.seldetia.data.model.reel.Reel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.PlayerPlaybackTest;

/** Reels (job 21): the Reels tab shows the server's reels; the one on screen plays and its view is counted on the server. */
@RunWith(RobolectricTestRunner.class)
public class ReelsFragmentTest {

    @Test
    public void reelsTabShowsTheServersReels() throws Exception {
        StartHost.startServerIfPresent();
        StartHost.saveServerSettings();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ReelsFragment reels = new ReelsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, reels).commitNow();
        assertTrue(StartHost.runUntil(() -> reels.reelsAdapter != null && reels.reelsAdapter.getItemCount() == 2, 10000));
        List<String> titles = new ArrayList<>();
        for (Object reel : reels.viewModel.getReels().getValue()) titles.add(((Reel) reel).getTitle());
        assertEquals(List.of("Night Drive", "Local News"), titles);

        // the first reel plays; past its first seconds its view is recorded and the server's count comes back
        Reel first = (Reel) reels.viewModel.getReels().getValue().get(0);
        int views = first.getViewsCount();
        assertTrue(PlayerPlaybackTest.runUntil(() -> ((Reel) reels.viewModel.getReels().getValue().get(0)).getViewsCount() == views + 1, 60000));
    }
}
