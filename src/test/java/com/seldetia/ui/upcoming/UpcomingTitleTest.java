package com.seldetia.ui.upcoming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.seldetia.StartExample.StartHost;
import com.seldetia.data.model.upcoming.Upcoming;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An upcoming title opened by id: the server's details fill the page, then its trailer opens. */
@RunWith(RobolectricTestRunner.class)
public class UpcomingTitleTest {

    @Test
    public void showsTheTitleAndOpensItsTrailer() throws Exception {
        StartHost.startServerIfPresent();
        // The splash has saved the server's settings (the API key the page asks with).
        StartHost.saveServerSettings();
        Upcoming upcoming = new Upcoming();
        upcoming.setId(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpcomingTitlesActivity.class).putExtra("movie", upcoming);
        UpcomingTitlesActivity activity = Robolectric.buildActivity(UpcomingTitlesActivity.class, intent).setup().get();
        // the page fills in and opens the trailer once the server has answered
        assertTrue(StartHost.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000));

        assertEquals("Northern Tide", activity.binding.titleView.getText().toString());
        assertEquals("2027-03-12", activity.binding.releaseDateView.getText().toString());
        Intent trailer = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://www.youtube.com/watch?v=u1trailer", trailer.getDataString());
    }
}
