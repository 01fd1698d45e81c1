package com.seldetia.ui.seriedetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.R;
import com.seldetia.StartExample.StartHost;
import com.seldetia.data.model.comments.Comment;
import com.seldetia.ui.login.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.CommentAdapter;

/** Comments: a signed-in user opens an episode's comments from its row menu, sees them, adds one and likes one. */
@RunWith(RobolectricTestRunner.class)
public class EpisodeCommentsTest {

    @Test
    public void signedInUserReadsAndAddsEpisodeComments() throws Exception {
        StartHost.startServerIfPresent();
        StartHost.saveServerSettings();
        SignedIn.ada();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SerieDetailsActivity.class).putExtra("serieId", 21);
        SerieDetailsActivity activity = Robolectric.buildActivity(SerieDetailsActivity.class, intent).setup().get();
        RecyclerView episodes = activity.findViewById(R.id.details_episodes);
        assertTrue(StartHost.runUntil(() -> episodes.getChildCount() > 0, 10000));
        episodes.getChildAt(0).findViewById(R.id.menuButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.actionComments).performClick();
        Dialog comments = ShadowDialog.getLatestDialog();
        RecyclerView list = comments.findViewById(R.id.recyclerComments);
        assertTrue(StartHost.runUntil(() -> list.getAdapter().getItemCount() > 0, 10000));
        assertEquals(1, list.getAdapter().getItemCount());
        CommentAdapter adapter = (CommentAdapter) list.getAdapter();
        Comment loaded = adapter.comments.get(0);
        ((EditText) comments.findViewById(R.id.commentInput)).setText("Loved the snow scenes");
        comments.findViewById(R.id.sendComment).performClick();
        assertTrue(StartHost.runUntil(() -> ShadowToast.showedToast(activity.getString(R.string.commentAdded)), 10000));
        assertEquals(2, list.getAdapter().getItemCount());
        // the list is then reloaded from the server (the rows replaced by its copies) before a like is tapped
        assertTrue(StartHost.runUntil(() -> adapter.comments.get(1) != loaded, 10000));
        // a like is counted on the server; tapping it again takes it back
        assertEquals("1", likeRow(list));
        assertEquals("0", likeRow(list));
    }

    /** Taps the first comment's like button and gives its like count once the server has answered. */
    static String likeRow(RecyclerView list) throws Exception {
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        list.getChildAt(0).findViewById(R.id.likeButton).performClick();
        assertTrue(StartHost.runUntil(((CommentAdapter) list.getAdapter()).pendingReactionIds::isEmpty, 10000));
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return ((TextView) list.getChildAt(0).findViewById(R.id.likesCountText)).getText().toString();
    }
}
