package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.seldetia.StartExample.StartHost;
import com.seldetia.data.model.reel.Reel;
import com.seldetia.ui.base.BaseActivity;
import com.seldetia.ui.login.SignedIn;

import com.google.gson.JsonParser;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.PlayerPlaybackTest;

/** Reels: the Reels tab shows the server's reels; the one on screen plays and its view is counted on the server. */
@RunWith(RobolectricTestRunner.class)
public class ReelsFragmentTest {

    @Test
    public void reelsTabShowsTheServersReels() throws Exception {
        StartHost.startServerIfPresent();
        StartHost.saveServerSettings();
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = screen.get();
        ReelsFragment reels = new ReelsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, reels).commitNow();
        assertTrue(StartHost.runUntil(() -> reels.reelsAdapter != null && reels.reelsAdapter.getItemCount() == 2, 10000));
        List<String> titles = new ArrayList<>();
        for (Object reel : reels.viewModel.getReels().getValue()) titles.add(((Reel) reel).getTitle());
        assertEquals(List.of("Night Drive", "Local News"), titles);
        screen.pause().stop().destroy(); // the viewer leaves: no reel plays on into the next test
    }

    @Test
    public void aReelPlayedHasItsViewCounted() throws Exception {
        StartHost.startServerIfPresent();
        StartHost.saveServerSettings();
        SignedIn.ada();
        // the server's count before the tab opens: the first reel starts playing as soon as it is listed
        int views = JsonParser.parseString(new String(new URL(System.getProperty("easyplex.baseUrl") + "reels").openStream().readAllBytes()))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("reels").get(0).getAsJsonObject().get("views_count").getAsInt();
        ActivityController<BaseActivity> screen = Robolectric.buildActivity(BaseActivity.class).setup();
        BaseActivity activity = screen.get();
        activity.binding.bottomNavigation.setSelectedItemId(ViewIds.navigationReels);
        ReelsFragment[] reels = {null};
        assertTrue(StartHost.runUntil(() -> (reels[0] = (ReelsFragment) activity.getSupportFragmentManager().findFragmentByTag("ReelsFragment")) != null
                && reels[0].reelsAdapter != null && reels[0].reelsAdapter.getItemCount() == 2, 10000));
        // past its first seconds the first reel's view is recorded and the server's count comes back (its end is reported too)
        Reel first = (Reel) reels[0].viewModel.getReels().getValue().get(0);
        assertTrue(PlayerPlaybackTest.runUntil(() -> first.getViewsCount() > views, 60000));
        screen.pause().stop().destroy();
    }
}
