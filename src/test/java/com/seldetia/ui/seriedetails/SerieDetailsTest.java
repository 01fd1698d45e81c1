package com.seldetia.ui.seriedetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.R;
import com.seldetia.StartExample.StartHost;
import com.seldetia.data.model.media.MediaModel;
import com.seldetia.ui.login.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.EpisodeAdapter4;

/** Series details: opened with a serieId, it shows the serie and its first season's episodes; a tapped episode plays as a serie's. */
@RunWith(RobolectricTestRunner.class)
public class SerieDetailsTest {

    @Test
    public void showsTheSerieAndItsEpisodes() throws Exception {
        SignedIn.ada();
        // as the splash does: the server's settings (API key) are saved before any details screen
        StartHost.saveServerSettings();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SerieDetailsActivity.class).putExtra("serieId", 21);
        SerieDetailsActivity activity = Robolectric.buildActivity(SerieDetailsActivity.class, intent).setup().get();
        RecyclerView episodes = activity.findViewById(R.id.details_episodes);
        assertTrue(StartHost.runUntil(() -> episodes.getAdapter() != null && episodes.getAdapter().getItemCount() > 0, 10000));
        assertEquals("Northern Lines", ((TextView) activity.findViewById(R.id.details_title)).getText().toString());
        assertEquals(2, episodes.getAdapter().getItemCount());
        episodes.measure(0, 0);
        episodes.layout(0, 0, 480, 2000);
        ((EpisodeAdapter4.EpisodeViewHolder) episodes.findViewHolderForAdapterPosition(0)).binding.episodeCard.performClick();
        assertTrue(StartHost.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000));
        MediaModel played = (MediaModel) shadowOf(activity).getNextStartedActivity().getSerializableExtra("easyplex_media_key");
        assertEquals("1", played.getType()); // the player's type of a serie
        assertEquals("S01E1 : Departure", played.getMediaName());
    }
}
