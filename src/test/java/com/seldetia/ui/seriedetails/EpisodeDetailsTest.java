package com.seldetia.ui.seriedetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.seldetia.StartExample.StartHost;
import com.seldetia.data.model.episode.LatestEpisodes;
import com.seldetia.ui.player.activities.EasyPlexMainPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Episode page: opened with a serie episode, it loads the episode and shows its overview; its play button opens the player. */
@RunWith(RobolectricTestRunner.class)
public class EpisodeDetailsTest {

    @Test
    public void showsTheEpisodeOfTheIntent() throws Exception {
        StartHost.startServerIfPresent();
        // as the splash does: the server's settings are saved before the episode page opens
        StartHost.saveServerSettings();
        LatestEpisodes episode = new LatestEpisodes();
        episode.setType("serie");
        episode.setEpisodeId(2111);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpisodeDetailsActivity.class).putExtra("movie", episode);
        EpisodeDetailsActivity activity = Robolectric.buildActivity(EpisodeDetailsActivity.class, intent).setup().get();
        assertTrue(StartHost.runUntil(() -> activity.binding.overviewText.length() > 0, 10000));
        assertEquals("The first run.", activity.binding.overviewText.getText().toString());
        activity.binding.playButton.performClick();
        assertTrue(StartHost.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000));
        assertEquals(EasyPlexMainPlayer.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
