/*
 * Starts TrailerPreviewActivity with a Media for movie 1, titled Iron Harbor, and checks the
 * player intent it sends. The MediaModel under EasyPlexMainPlayer.MEDIA_KEY must carry the
 * server's trailer URL and the movie's title. previewMovie builds that start for both tests. The
 * second test first changes the stored default trailer setting to All, and saves it before the
 * activity is built; it expects the same URL.
 */
package com.seldetia.ui.trailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import backend.ReplacementServer;
import com.seldetia.StartExample.StartHost;
import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.media.MediaModel;
import com.seldetia.data.model.settings.Settings;
import com.seldetia.di.AppInjector;
import com.seldetia.ui.player.activities.EasyPlexMainPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Trailer: a movie's trailer, opened from its details screen, plays in the player. */
@RunWith(RobolectricTestRunner.class)
public class TrailerPreviewTest {

    /** Movie 1's trailer preview, started as MovieDetailsActivity's trailer button sends it. */
    static TrailerPreviewActivity previewMovie() {
        // Only the id and the title are set, and no preview path, which the second test's case
        // depends on.
        Media movie = new Media();
        movie.setId("1");
        movie.setTitle("Iron Harbor");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), TrailerPreviewActivity.class).putExtra("movie", movie);
        return Robolectric.buildActivity(TrailerPreviewActivity.class, intent).setup().get();
    }

    @Test
    public void movieTrailerOpensThePlayerOnTheTrailerUrl() throws Exception {
        StartHost.startServerIfPresent();
        StartHost.saveServerSettings();
        TrailerPreviewActivity activity = previewMovie();
        assertTrue(StartHost.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000));
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        MediaModel trailer = (MediaModel) player.getSerializableExtra(EasyPlexMainPlayer.MEDIA_KEY);
        // The expected URL is ReplacementServer.baseUrl() followed by video/1-trailer.mp4, so the
        // host comes from the running server while the path follows from id 1.
        assertEquals(ReplacementServer.baseUrl() + "video/1-trailer.mp4", trailer.getMediaUrl());
        assertEquals("Iron Harbor", trailer.getMediaName());
        // After handing off to the player, the preview screen must be finishing.
        assertTrue(activity.isFinishing());
    }

    /** With the trailer setting "All", a movie with no preview path plays its trailer URL under its title. */
    @Test
    public void settingAllPlaysTheTrailerUrlWithoutAPreviewPath() throws Exception {
        StartHost.startServerIfPresent();
        StartHost.saveServerSettings();
        // The settings are loaded from the store, changed and saved back, so every other value the
        // server returned stays as it was.
        Settings settings = AppInjector.component.settingsStore.loadSettings();
        settings.setDefaultTrailerDefault("All");
        AppInjector.component.settingsStore.saveSettings(settings);
        TrailerPreviewActivity activity = previewMovie();
        assertTrue(StartHost.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000));
        MediaModel trailer = (MediaModel) shadowOf(activity).getNextStartedActivity().getSerializableExtra(EasyPlexMainPlayer.MEDIA_KEY);
        assertEquals(ReplacementServer.baseUrl() + "video/1-trailer.mp4", trailer.getMediaUrl());
        assertEquals("Iron Harbor", trailer.getMediaName());
    }
}
