/*
 * Builds a Cast object the way a cast row passes it, opens CastDetailsActivity with it, and checks
 * the header text and the titles that creditsAdapter receives from the server.
 */
package com.seldetia.ui.casts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.seldetia.R;
import com.seldetia.StartExample.StartHost;
import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.credits.Cast;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Cast member: opened from a cast row with the cast extra, it shows the member's name and role and the server's titles crediting them. */
@RunWith(RobolectricTestRunner.class)
public class CastDetailsTest {

    @Test
    public void showsTheCastMemberOfTheIntent() throws Exception {
        // The server is started before the activity is set up, so the credit requests made during
        // setup have something to answer them.
        StartHost.startServerIfPresent();
        Cast cast = new Cast();
        cast.setId("7");
        cast.setName("Mara Quill");
        cast.setCharacter("Harbor master");
        // as CastAdapter does
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CastDetailsActivity.class).putExtra("cast", cast);
        CastDetailsActivity activity = Robolectric.buildActivity(CastDetailsActivity.class, intent).setup().get();
        // One movie credit and one series credit are expected, so the wait ends once at least two
        // items are in.
        assertTrue(StartHost.runUntil(() -> activity.creditsAdapter.getItemCount() >= 2, 10000)); // the movie and series credits are in
        assertEquals("Mara Quill", ((TextView) activity.findViewById(R.id.details_title)).getText().toString());
        // The character name is shown in the details_genres view.
        assertEquals("Harbor master", ((TextView) activity.findViewById(R.id.details_genres)).getText().toString());
        List<String> credited = new ArrayList<>();
        for (Object title : activity.creditsAdapter.mediaList) credited.add(((Media) title).getTitle());
        // The titles are sorted before comparing, because the order in which the movie and series
        // credits arrive is not fixed.
        credited.sort(null);
        assertEquals(List.of("Iron Harbor", "Northern Lines"), credited);
    }
}
