/*
 * Opens the channel details screen for stream 61 in two states. Signed in as ada, the test waits
 * for activity.stream to be set, checks the title from the server, and expects the play button to
 * start EasyPlexMainPlayer. With no sign-in, the favourite button must still produce the
 * details_added_favorite toast.
 */
package com.seldetia.ui.streaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.seldetia.R;
import com.seldetia.StartExample.StartHost;
import com.seldetia.ui.login.SignedIn;
import com.seldetia.ui.player.activities.EasyPlexMainPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** Channel details: opened with the featured row's streamId, it shows the server's title; its play button opens the player (no cast session). */
@RunWith(RobolectricTestRunner.class)
public class StreamingDetailsTest {

    @Test
    public void showsTheTitleOfTheIntent() throws Exception {
        SignedIn.ada();
        // as the splash does: the server's settings (API key) are saved before any details screen
        StartHost.saveServerSettings();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StreamingetailsActivity.class).putExtra("streamId", 61);
        StreamingetailsActivity activity = Robolectric.buildActivity(StreamingetailsActivity.class, intent).setup().get();
        // activity.stream stays null until the server answers, so the title and the buttons are
        // only checked after it is set.
        assertTrue(StartHost.runUntil(() -> activity.stream != null, 10000));
        assertEquals("Local News", ((TextView) activity.findViewById(R.id.details_title)).getText().toString());
        activity.findViewById(R.id.details_play).performClick();
        // The started intent is only peeked while waiting, so it is still there for
        // getNextStartedActivity to take for the class check.
        assertTrue(StartHost.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000));
        assertEquals(EasyPlexMainPlayer.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSignedOutChannelFavouriteIsKept() throws Exception {
        // There is no SignedIn call here, only the server start, so the favourite is added while
        // signed out.
        StartHost.startServerIfPresent();
        StartHost.saveServerSettings();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StreamingetailsActivity.class).putExtra("streamId", 61);
        StreamingetailsActivity activity = Robolectric.buildActivity(StreamingetailsActivity.class, intent).setup().get();
        assertTrue(StartHost.runUntil(() -> activity.stream != null, 10000));
        activity.findViewById(R.id.details_favorite).performClick();
        // Success is judged only by the toast; nothing is queried from the server afterwards.
        assertTrue(StartHost.runUntil(() -> ShadowToast.showedToast(activity.getString(R.string.details_added_favorite)), 10000));
    }
}
