package com.seldetia.ui.streaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.seldetia.R;
import com.seldetia.StartExample.StartHost;
import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.media.MediaModel;
import com.seldetia.ui.player.activities.EasyPlexMainPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Playback (job 22): a channel's details screen plays its first server in the player. */
@RunWith(RobolectricTestRunner.class)
public class ChannelPlaybackTest {

    @Test
    public void playOnAChannelOpensThePlayerOnItsServer() throws Exception {
        StartHost.assumeCastFramework();
        StartHost.startServerIfPresent();
        StartHost.saveServerSettings();
        Media channel = new Media();
        channel.setId("61");
        // as a search result opens a channel
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), StreamingetailsActivity.class).putExtra("movie", channel);
        StreamingetailsActivity details = Robolectric.buildActivity(StreamingetailsActivity.class, intent).setup().get();
        assertTrue(StartHost.runUntil(() -> details.stream != null, 10000));
        View play = details.findViewById(R.id.details_play);
        play.performClick();
        assertTrue(StartHost.runUntil(() -> shadowOf(details).peekNextStartedActivity() != null, 10000));
        Intent player = shadowOf(details).getNextStartedActivity();
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        MediaModel media = (MediaModel) player.getSerializableExtra(EasyPlexMainPlayer.MEDIA_KEY);
        assertEquals("http://127.0.0.1/live/news.m3u8", media.getMediaUrl());
        assertEquals("Local News", media.getMediaName());
    }
}
