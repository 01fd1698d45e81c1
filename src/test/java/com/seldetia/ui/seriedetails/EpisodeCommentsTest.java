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
import com.seldetia.data.model.auth.Login;
import com.seldetia.di.AppComponent;
import com.seldetia.di.AppInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.MobileApiClient;
import unnamed.StartupApiService;

/** Comments (job 26): a signed-in user opens an episode's comments from its row menu, sees them, adds one and likes one. */
@RunWith(RobolectricTestRunner.class)
public class EpisodeCommentsTest {

    @Test
    public void signedInUserReadsAndAddsEpisodeComments() throws Exception {
        StartHost.startServerIfPresent();
        AppComponent app = AppInjector.component;
        app.settingsStore.saveSettings(((StartupApiService) MobileApiClient.buildApiService(StartupApiService.class)).getSettings().blockingGet());
        // as LoginActivity does after a successful login
        app.adManager.saveLogin((Login) app.userAccountRepository().login("ada@example.com", "secret1").blockingFirst());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SerieDetailsActivity.class).putExtra("serieId", 21);
        SerieDetailsActivity activity = Robolectric.buildActivity(SerieDetailsActivity.class, intent).setup().get();
        StartHost.runLooper(2);
        RecyclerView episodes = activity.findViewById(R.id.details_episodes);
        episodes.getChildAt(0).findViewById(R.id.menuButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.actionComments).performClick();
        StartHost.runLooper(2);
        Dialog comments = ShadowDialog.getLatestDialog();
        RecyclerView list = comments.findViewById(R.id.recyclerComments);
        assertEquals(1, list.getAdapter().getItemCount());
        ((EditText) comments.findViewById(R.id.commentInput)).setText("Loved the snow scenes");
        comments.findViewById(R.id.sendComment).performClick();
        StartHost.runLooper(2);
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.commentAdded)));
        assertEquals(2, list.getAdapter().getItemCount());
        // a like is counted on the server; tapping it again takes it back
        assertEquals("1", likeRow(list));
        assertEquals("0", likeRow(list));
    }

    /** Taps the first comment's like button and gives its like count once the server has answered. */
    static String likeRow(RecyclerView list) throws Exception {
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        list.getChildAt(0).findViewById(R.id.likeButton).performClick();
        StartHost.runLooper(2);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return ((TextView) list.getChildAt(0).findViewById(R.id.likesCountText)).getText().toString();
    }
}
