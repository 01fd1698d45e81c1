/*
 * Drives the movie details screen from sign-in through the unlock dialog and checks the result.
 * unlock signs in, saves the server settings, opens details for movie id 2, clicks play, clicks
 * the dialog's spend button and reports whether the next started activity is EasyPlexMainPlayer.
 * The two tests call it with different accounts: one expects false and a not-enough-credits toast,
 * the other expects true and a stored balance of 5.
 */
package com.seldetia.credits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.seldetia.R;
import com.seldetia.StartExample.StartHost;
import com.seldetia.ui.login.SignedIn;
import com.seldetia.ui.moviedetails.MovieDetailsActivity;
import com.seldetia.ui.player.activities.EasyPlexMainPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Unlocking a premium title with credits: the movie screen's play button (credits on, as the server's settings say) asks the server, which decides and spends. */
@RunWith(RobolectricTestRunner.class)
public class CreditsUnlockTest {

    /** Plays the premium movie Quiet Letters and spends credits in the unlock dialog; says whether the player opened. */
    static boolean unlock(String email, String password) throws Exception {
        SignedIn.as(email, password);
        // Settings are saved after sign-in and before the activity is built, so they are in place
        // when the details screen starts.
        StartHost.saveServerSettings();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class).putExtra("movieId", 2);
        MovieDetailsActivity activity = Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup().get();
        // Play is clicked only after media has loaded; the assertion fails the test if
        // StartHost.runUntil does not report it within its 10000 limit.
        assertTrue(StartHost.runUntil(() -> activity.media != null, 10000));
        activity.findViewById(R.id.details_play).performClick();
        assertTrue(StartHost.runUntil(() -> ShadowDialog.getLatestDialog() != null, 5000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.spendButton).performClick();
        // This wait's result is not asserted: on a refusal nothing is started, and the null check
        // below turns that into false rather than a failure.
        StartHost.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 3000);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The started component's class name is compared, so any other started activity also
        // counts as not unlocked.
        return next != null && EasyPlexMainPlayer.class.getName().equals(next.getComponent().getClassName());
    }

    @Test
    public void aFreeUserWithoutCreditsIsRefused() throws Exception {
        assertFalse(unlock("ben@example.com", "secret2"));
        assertTrue(ShadowToast.showedToast("You do not have enough credits."));
    }

    @Test
    public void creditsAreSpentOnTheServer() throws Exception {
        assertTrue(unlock("cleo@example.com", "secret3"));
        // -1 is returned when the key is absent, so a balance that was never stored fails instead
        // of passing.
        assertEquals(5, RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", 0).getInt("credit_balance", -1));
    }
}
