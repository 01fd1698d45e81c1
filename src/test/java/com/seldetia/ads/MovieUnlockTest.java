/*
 * Reuses RewardedUnlockTest's setup and ending on the movie screen. After the free-user,
 * ads-to-unlock settings are saved, the test builds the details screen for movie 1, clicks play
 * and then the dialog's watch-ad button, and the shared helper checks that the ad is shown, closed
 * and followed by the player.
 */
package com.seldetia.ads;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.seldetia.R;
import com.seldetia.StartExample.StartHost;
import com.seldetia.ui.moviedetails.MovieDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** RewardedUnlockTest's free user on the movie screen: the play button's unlock dialog shows the ad, then the player. */
@RunWith(RobolectricTestRunner.class)
public class MovieUnlockTest {

    @Test
    public void playShowsTheAdThenThePlayer() throws Exception {
        RewardedUnlockTest.freeUserWithAdsToUnlock();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class).putExtra("movieId", 1);
        MovieDetailsActivity activity = Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup().get();
        // The play button is clicked only after media is loaded; this waits up to 10000 ms.
        assertTrue(StartHost.runUntil(() -> activity.media != null, 10000));
        activity.findViewById(R.id.details_play).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.watchAdButton).performClick();
        RewardedUnlockTest.closingTheAdOpensThePlayer(activity);
    }
}
