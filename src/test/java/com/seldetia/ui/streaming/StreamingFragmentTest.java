/*
 * Hosts StreamingFragment in a bare AppCompatActivity and checks it against the server's channel
 * data. The first test waits for categoryRowsAdapter to fill, then flattens each row to genre and
 * first channel, expecting News and then Sports. The second lays out the outer list and the first
 * row's inner card list by hand, then clicks the first card. It waits for an EasyPlexMainPlayer
 * intent among the started activities, builds the player from that intent and waits for live HLS
 * playback before tearing the player down.
 */
package com.seldetia.ui.streaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.StartExample.StartHost;
import com.seldetia.ui.login.SignedIn;
import com.seldetia.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.PlayerPlaybackTest;

/** Live channels: the Live tab lists the server's channels in one row per genre; a channel's card plays its HLS stream. */
@RunWith(RobolectricTestRunner.class)
public class StreamingFragmentTest {

    @Test
    public void liveTabListsChannelsByGenre() throws Exception {
        StartHost.startServerIfPresent();
        StartHost.saveServerSettings();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StreamingFragment live = new StreamingFragment(); // as BaseActivity.navigateTo opens it when m3uplaylist is 0
        // commitNow attaches the fragment synchronously, so its view and adapter exist when the
        // wait on the next line begins.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, live).commitNow();
        assertTrue(StartHost.runUntil(() -> live.categoryRowsAdapter.getItemCount() > 0, 10000));
        List<String> rows = new ArrayList<>();
        for (StreamingCategoryRowsAdapter.StreamingCategoryRow row : live.categoryRowsAdapter.getCurrentList()) {
            // Only each row's first channel is taken: a News row starting with Local News gives
            // "News:Local News".
            rows.add(row.genre.getName() + ":" + row.media.get(0).getName());
        }
        // Comparing with List.of also checks the row order and that there are exactly two rows.
        assertEquals(List.of("News:Local News", "Sports:Sports One"), rows);
    }

    @Test
    public void channelCardPlaysTheLiveStream() throws Exception {
        SignedIn.ada();
        StartHost.saveServerSettings();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StreamingFragment live = new StreamingFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, live).commitNow();
        assertTrue(StartHost.runUntil(() -> live.categoryRowsAdapter.getItemCount() > 0, 10000));
        // Measuring and laying out the list by hand binds its view holders, which
        // findViewHolderForAdapterPosition needs two lines down.
        live.binding.recyclerView.measure(0, 0);
        live.binding.recyclerView.layout(0, 0, 480, 2000);
        // Each row holds its own nested RecyclerView, so that list gets its own measure and layout
        // before its first card can be reached.
        RecyclerView cards = ((StreamingCategoryRowsAdapter.RowViewHolder) live.binding.recyclerView.findViewHolderForAdapterPosition(0)).binding.recyclerView;
        cards.measure(0, 0);
        cards.layout(0, 0, 480, 400);
        ((StreamingCategoryRowsAdapter.StreamingRowCardsAdapter.CardViewHolder) cards.findViewHolderForAdapterPosition(0)).binding.cardView.performClick();
        // A one-element array lets the lambda below keep the intent it finds.
        Intent[] play = {null}; // the player's intent, past the cast button's permission request
        assertTrue(StartHost.runUntil(() -> {
            // getNextStartedActivity removes each intent it returns, so other started activities
            // are dropped pass by pass and only the player's is kept; once found, later passes
            // leave play[0] as it is.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(EasyPlexMainPlayer.class.getName())) play[0] = next;
            return play[0] != null;
        }, 5000));
        ActivityController<EasyPlexMainPlayer> c = Robolectric.buildActivity(EasyPlexMainPlayer.class, play[0]).setup();
        EasyPlexMainPlayer player = c.get();
        // The URL check is on the media the player took from the intent, before any playback.
        assertTrue(player.getCurrentMedia().getMediaUrl().endsWith(".m3u8"));
        // The longer wait passes only when the player is playing and reports the current item as
        // live.
        assertTrue(PlayerPlaybackTest.runUntil(() -> player.mediaPlayer.isPlaying() && player.mediaPlayer.isCurrentMediaItemLive(), 30000));
        c.pause().stop().destroy(); // the viewer leaves: the live stream is not fetched on into the next test
    }
}
