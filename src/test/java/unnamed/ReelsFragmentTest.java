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

/** Reels (job 21): the Reels tab shows the server's reels. */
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
    }
}
