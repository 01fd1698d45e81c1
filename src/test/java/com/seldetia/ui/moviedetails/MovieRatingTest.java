/*
 * Opens the details screen for movie 1 against the test server and waits for its media to load. It
 * then taps Rate, sets four stars in the dialog that appears and presses the dialog's positive
 * button. The test passes when the rating-sent toast appears and the dialog is no longer showing.
 * ratingBarIn finds the star bar by walking the dialog's view tree, since the test holds only the
 * dialog.
 */
package com.seldetia.ui.moviedetails;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import com.seldetia.R;
import com.seldetia.StartExample.StartHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Rate: four stars on a movie are sent; the dialog closes and the user is told. */
@RunWith(RobolectricTestRunner.class)
public class MovieRatingTest {

    @Test
    public void ratingIsSentAndConfirmed() throws Exception {
        StartHost.startServerIfPresent();
        StartHost.saveServerSettings();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class).putExtra("movieId", 1);
        MovieDetailsActivity activity = Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup().get();
        // Rate is tapped only after media is set, so the click acts on a loaded movie; the
        // assertion fails the test if loading exceeds the limit.
        assertTrue(StartHost.runUntil(() -> activity.media != null, 10000));
        activity.findViewById(R.id.details_rate).performClick();
        StartHost.runLooper(0); // runs the dialog's posted show, which sets its OK button's listener
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ratingBarIn(dialog.getWindow().getDecorView()).setRating(4f);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The toast is polled because the send is asynchronous, and the dialog's state is checked
        // only after the toast, when it has had time to close.
        assertTrue(StartHost.runUntil(() -> ShadowToast.showedToast(activity.getString(R.string.ratingSentMessage)), 10000));
        assertFalse(dialog.isShowing());
    }

    /**
     * Depth-first search that returns the view itself if it is a RatingBar, else the first match
     * among its children in order, else null; a null here makes the setRating call above throw.
     */
    static RatingBar ratingBarIn(View view) {
        if (view instanceof RatingBar) return (RatingBar) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RatingBar found = ratingBarIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
