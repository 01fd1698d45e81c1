/*
 * Runs EasyPlexMainPlayer under Robolectric against the replacement server to check several
 * things: playback, saving and restoring the position, the empty-link path, the next and previous
 * episode controls, the subtitle choice, closing the player while loads are pending, and pausing
 * when the app goes to the background. serveMovie registers a silent WAV built by silenceWav under
 * /video/ and returns its loopback URL. runUntil pumps the main looper while real time passes, so
 * the player's worker threads can make progress. Most tests destroy their activity at the end so
 * that no player keeps running into the next test.
 */
package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.common.C;
import androidx.test.core.app.ApplicationProvider;


import com.seldetia.data.model.media.MediaModel;
import com.seldetia.ui.seriedetails.EpisodeHistoryTest;
import com.seldetia.ui.player.activities.EasyPlexMainPlayer;

import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import unnamed.CastDialogs;
import unnamed.ResourceIds5;
import unnamed.VideoSource;
import unnamed.ViewIds5;

/**
 * The player on a movie of the replacement server: the stream (a minute of silence the test
 * writes, served by the replacement server under /video/) reaches the playing state, and the
 * position is kept when the player is left and taken up again when the title is opened anew.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerPlaybackTest {

    /**
     * The data holds 16-bit mono samples, so it takes 2 bytes per sample; at 8000 Hz for 60 s that
     * is 8000 × 2 × 60 = 960000 bytes.
     */
    static byte[] silenceWav(int rate, int seconds) {
        int data = rate * 2 * seconds;
        // The 44-byte canonical WAV header comes first, and RIFF requires its integers to be
        // little-endian, hence the byte order.
        ByteBuffer b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size is the file length minus 8 (36 + data). The fmt chunk is 16 bytes long and
        // declares PCM format 1, 1 channel, the sample rate, a byte rate of rate × 2, a block
        // align of 2 and 16 bits per sample.
        b.put("RIFF".getBytes()).putInt(36 + data).put("WAVE".getBytes()).put("fmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(data);
        // ByteBuffer.allocate zero-fills the buffer, and every sample left at 0 is silence in
        // 16-bit PCM.
        return b.array();
    }

    /**
     * Starts the replacement server and serves one minute of silence at 8 kHz under /video/, so
     * any file name below that path returns the same bytes.
     */
    static String serveMovie() throws Exception {
        ReplacementServer.startForApp();
        byte[] wav = silenceWav(8000, 60);
        try {
            // HttpServer.createContext throws IllegalArgumentException when the path is already
            // registered; this happens when the server outlives a previous call in the same run.
            ReplacementServer.server.createContext("/video/", ex -> {
                ex.getResponseHeaders().add("Content-Type", "audio/wav");
                // The fixed length is sent before the body, so the player sees a complete,
                // seekable resource.
                ex.sendResponseHeaders(200, wav.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(wav);
                }
            });
        } catch (IllegalArgumentException alreadyServed) {
            // a previous test of this run added it
        }
        // The URL uses the loopback address with the port the server actually bound, plus a .wav
        // file name.
        return "http://127.0.0.1:" + ReplacementServer.server.getAddress().getPort() + "/video/1.wav";
    }

    /** Runs the main looper with the host's clock moving, as the player's own loops need. */
    public static boolean runUntil(BooleanSupplier done, long millis) throws InterruptedException {
        // Each round advances the looper's clock by 2 ms and then sleeps 5 ms of real time, so
        // posted callbacks fire while the player's own threads also get wall-clock time.
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
        // The condition is checked once more after the loop, so a condition that becomes true
        // right at the deadline still counts as success.
        return done.getAsBoolean();
    }

    @Test
    public void movieReachesPlayingAndItsProgressIsKept() throws Exception {
        String url = serveMovie();
        Context context = ApplicationProvider.getApplicationContext();
        // The stream URL goes in as this movie's media URL; the other arguments are left null or
        // zero.
        MediaModel movie = MediaModel.media("1", null, "HD", "0", "Local Movie", url, null, null, null, null, null, null,
                null, null, null, null, 0, 0, null, null, null, 0, 0, "Action", null, 7.5f, null, null, 0);
        Intent intent = new Intent(context, EasyPlexMainPlayer.class).putExtra(EasyPlexMainPlayer.MEDIA_KEY, movie);

        // Only create() runs here, so the listener can be attached before start and resume begin
        // playback.
        ActivityController<EasyPlexMainPlayer> first = Robolectric.buildActivity(EasyPlexMainPlayer.class, intent).create();
        EasyPlexMainPlayer player = first.get();
        // A one-element array lets the listener write to it; -1 means playback has not been seen
        // yet.
        long[] playingAt = {-1};
        player.mediaPlayer.addListener(new androidx.media3.common.Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean playing) {
                // Only the first switch to playing is recorded; later pauses and resumes do not
                // overwrite it.
                if (playing && playingAt[0] < 0) playingAt[0] = player.mediaPlayer.getCurrentPosition();
            }
        });
        first.start().postCreate(null).resume().visible();
        assertTrue("player reaches the playing state: " + player.mediaPlayer.getPlaybackState() + " " + player.mediaPlayer.getPlayerError(),
                runUntil(() -> playingAt[0] >= 0 || player.mediaPlayer.isPlaying(), 30000));
        // The player is paused and then seeked to a fixed point, so the position checked
        // afterwards is exact rather than dependent on timing.
        player.mediaPlayer.setPlayWhenReady(false);
        player.mediaPlayer.seekTo(1500); // a position the viewer reached; playback's own pace under the host's clock varies
        // The wait's result is not asserted; the range check on the next lines decides the
        // outcome.
        runUntil(() -> player.mediaPlayer.getPlaybackState() == androidx.media3.common.Player.STATE_READY
                && player.mediaPlayer.getCurrentPosition() == 1500, 10000);
        long position = player.mediaPlayer.getCurrentPosition();
        assertTrue("played some of the stream: " + position, position > 0 && position < 600000);
        // Pausing, stopping and destroying the activity is the path on which the position must be
        // written to preferences.
        first.pause().stop().destroy();
        String key = EasyPlexMainPlayer.progressKey(movie);
        long saved = player.getSharedPreferences("easyplex_player_progress", Context.MODE_PRIVATE).getLong(key, -1);
        // A 200 ms tolerance allows for a position that moved slightly between the seek and the
        // save.
        assertTrue("progress kept: " + saved, saved > 0 && Math.abs(saved - position) < 200);

        // A fresh activity with the same intent; after create() alone it must already sit at the
        // saved position.
        ActivityController<EasyPlexMainPlayer> again = Robolectric.buildActivity(EasyPlexMainPlayer.class, intent).create();
        EasyPlexMainPlayer resumed = again.get();
        long at = resumed.mediaPlayer.getCurrentPosition();
        // The restored position must equal the saved value exactly, not just come close.
        assertEquals("opens at the kept position", saved, at);
        assertEquals(url, resumed.getCurrentMedia().getMediaUrl());
        again.destroy();
    }

    @Test
    public void noLinkMakesThePlayerSaySo() throws Exception {
        // The server is started only so the app has its backend; the resolver below is given a
        // different base URL.
        ReplacementServer.startForApp();
        Context context = ApplicationProvider.getApplicationContext();
        // the resolver is handed the server's empty link: it reports an error, not a source
        boolean[] failed = {false};
        CastDialogs resolver = new CastDialogs(context);
        resolver.setBaseUrl("https://media.example/api/");
        resolver.setListener(new CastDialogs.CastSourceListener() {
            @Override
            public void onSourcesLoaded(ArrayList<VideoSource> sources, boolean multiple) {
            }

            @Override
            public void onError() {
                failed[0] = true;
            }
        });
        // An empty link must fail at once: failed is checked with no looper pumping.
        resolver.resolve("");
        assertTrue(failed[0]);
        // Here the movie's media URL itself is empty.
        MediaModel movie = MediaModel.media("2", null, "HD", "0", "No Link", "", null, null, null, null, null, null,
                null, null, null, null, 0, 0, null, null, null, 0, 0, "Action", null, 6f, null, null, 0);
        Intent intent = new Intent(context, EasyPlexMainPlayer.class).putExtra(EasyPlexMainPlayer.MEDIA_KEY, movie);
        // setup() runs the whole lifecycle, up to a resumed and visible activity.
        ActivityController<EasyPlexMainPlayer> c = Robolectric.buildActivity(EasyPlexMainPlayer.class, intent).setup();
        // Idling runs any posted work, so the toast and the finish call have taken effect before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getString(ResourceIds5.invalid), ShadowToast.getTextOfLatestToast());
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void nextControlPlaysTheNextEpisodeAndPreviousResumesTheLeftOne() throws Exception {
        // Opens the first episode of the season that EpisodeHistoryTest prepares.
        ActivityController<EasyPlexMainPlayer> c = Robolectric.buildActivity(EasyPlexMainPlayer.class, EpisodeHistoryTest.playFirstEpisode()).setup();
        EasyPlexMainPlayer player = c.get();
        assertTrue(runUntil(() -> player.mediaPlayer.isPlaying(), 30000));
        player.mediaPlayer.setPlayWhenReady(false);
        // Pausing and seeking fix the position that "previous" must later restore.
        player.mediaPlayer.seekTo(4000); // where the viewer leaves Departure
        assertTrue(runUntil(() -> player.mediaPlayer.getPlaybackState() == androidx.media3.common.Player.STATE_READY
                && player.mediaPlayer.getCurrentPosition() == 4000, 10000));
        player.playerView.findViewById(androidx.media3.ui.R.id.exo_next).performClick();
        // The switch is done only when both the second episode's URL is loaded and it is playing.
        assertTrue(runUntil(() -> player.getCurrentMedia().getMediaUrl().endsWith("/video/s1e2.mp4") && player.mediaPlayer.isPlaying(), 30000));
        assertEquals("Snowbound", player.getCurrentMedia().getMediaName());
        // "previous" takes Departure up again where it was left
        player.playerView.findViewById(androidx.media3.ui.R.id.exo_prev).performClick();
        // Checked with no pumping: "previous" changes the current media synchronously.
        assertEquals("S01E1 : Departure", player.getCurrentMedia().getMediaName());
        // The left episode comes back at exactly the position set before "next".
        assertEquals(4000, player.mediaPlayer.getCurrentPosition());
        c.pause().stop().destroy(); // the viewer leaves: no player plays on into the next test
    }

    @Test
    public void playerClosedWhileNextEpisodeAndSubtitlesLoadStaysClosed() throws Exception {
        ActivityController<EasyPlexMainPlayer> c = Robolectric.buildActivity(EasyPlexMainPlayer.class, EpisodeHistoryTest.playFirstEpisode()).setup();
        EasyPlexMainPlayer player = c.get();
        // The subtitle list and the next episode both start loading on the server here.
        player.playerView.findViewById(ViewIds5.subtitleButton).performClick();
        player.playerView.findViewById(androidx.media3.ui.R.id.exo_next).performClick();
        // The screen is closed before either request has a chance to answer.
        c.pause().stop().destroy(); // the viewer leaves before the server answers
        // Waits up to 5 s for a failure to show up; if neither a new player nor a dialog appears,
        // the wait simply times out.
        runUntil(() -> player.mediaPlayer != null || ShadowDialog.getLatestDialog() != null, 5000);
        assertNull("no player is built after the screen closed", player.mediaPlayer);
        assertNull("no subtitle list is shown on the closed screen", ShadowDialog.getLatestDialog());
    }

    @Test
    public void subtitleControlPlaysTheEpisodesEnglishSubtitleAndItsOffStaysOff() throws Exception {
        ActivityController<EasyPlexMainPlayer> c = Robolectric.buildActivity(EasyPlexMainPlayer.class, EpisodeHistoryTest.playFirstEpisode()).setup();
        EasyPlexMainPlayer player = c.get();
        player.playerView.findViewById(ViewIds5.subtitleButton).performClick();
        assertTrue(runUntil(() -> ShadowDialog.getLatestDialog() != null, 10000));
        AlertDialog english = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("English", english.getListView().getAdapter().getItem(1));
        shadowOf(english.getListView()).performItemClick(1);
        // Selecting English must lead to a text track being selected in the player.
        assertTrue(runUntil(() -> player.mediaPlayer.getCurrentTracks().isTypeSelected(C.TRACK_TYPE_TEXT), 30000));
        // "Subtitles disabled", then next and previous: Departure plays on with none
        player.playerView.findViewById(ViewIds5.subtitleButton).performClick();
        // Waits for a new dialog, not the earlier English one that is still the latest.
        assertTrue(runUntil(() -> ShadowDialog.getLatestDialog() != english, 10000));
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0); // "Subtitles disabled"
        assertTrue(runUntil(() -> !player.mediaPlayer.getCurrentTracks().isTypeSelected(C.TRACK_TYPE_TEXT), 10000));
        player.playerView.findViewById(androidx.media3.ui.R.id.exo_next).performClick();
        assertTrue(runUntil(() -> "Snowbound".equals(player.getCurrentMedia().getMediaName()) && player.mediaPlayer.isPlaying(), 30000));
        player.playerView.findViewById(androidx.media3.ui.R.id.exo_prev).performClick();
        assertEquals("S01E1 : Departure", player.getCurrentMedia().getMediaName());
        // This wait ensures Departure's tracks are loaded, so the text-track check below cannot
        // pass merely because the track list is empty.
        assertTrue(runUntil(() -> player.mediaPlayer.isPlaying() && player.mediaPlayer.getCurrentTracks().containsType(C.TRACK_TYPE_AUDIO), 30000));
        assertFalse("Departure plays on with its subtitles off", player.mediaPlayer.getCurrentTracks().isTypeSelected(C.TRACK_TYPE_TEXT));
        // The control's own state must also show subtitles as off, not just the player's track
        // selection.
        assertFalse(player.sheetController.isSubtitlesOn());
        c.pause().stop().destroy();
    }

    @Test
    public void leavingForAnotherAppPausesTheEpisodeAndComingBackPlaysItOn() throws Exception {
        ActivityController<EasyPlexMainPlayer> c = Robolectric.buildActivity(EasyPlexMainPlayer.class, EpisodeHistoryTest.playFirstEpisode()).setup();
        EasyPlexMainPlayer player = c.get();
        assertTrue(runUntil(() -> player.mediaPlayer.isPlaying(), 30000));
        c.pause().stop(); // the viewer switches to another app
        // Checked straight after stop with no looper pumping, so the pause must already have
        // happened in the lifecycle callbacks.
        assertFalse("no sound goes on behind the other app", player.mediaPlayer.isPlaying());
        // restart() and resume() model coming back to the app; playback must resume without any
        // user action.
        c.restart().resume(); // and back
        assertTrue(runUntil(() -> player.mediaPlayer.isPlaying(), 30000));
        c.pause().stop().destroy();
    }
}
