package com.seldetia.ui.users;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.seldetia.R;
import com.seldetia.StartExample.StartHost;
import com.seldetia.data.local.entity.Media;
import com.seldetia.ui.login.SignedIn;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Request a title: a title searched by name is requested, listed among the user's requests, and cancelled. */
@RunWith(RobolectricTestRunner.class)
public class RequestTitleTest {

    @Test
    public void foundTitleIsRequestedListedAndCancelled() throws Exception {
        SignedIn.ada();
        UserRequestsActivity activity = Robolectric.buildActivity(UserRequestsActivity.class).setup().get();
        activity.binding.searchInput.setText("Qu");
        settle();
        assertEquals(0, activity.adapter.getItemCount());
        activity.binding.searchInput.setText("Quiet");
        settle();
        assertEquals("Search Results (1)", activity.binding.sectionTitle.getText().toString());
        tapRow(activity).findViewById(R.id.requestButton).performClick();
        settle();
        assertEquals("Your Requests (1)", activity.binding.sectionTitle.getText().toString());
        assertEquals("pending", ((Media) activity.adapter.items.get(0)).getStatus());
        tapRow(activity).findViewById(R.id.cancelButton).performClick();
        settle();
        assertEquals("cancelled", ((Media) activity.adapter.items.get(0)).getStatus());
    }

    static Dialog tapRow(UserRequestsActivity activity) {
        activity.binding.recyclerView.getChildAt(0).findViewById(R.id.card).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Lets the server answer and the screen's delayed reload and layout run. */
    static void settle() throws Exception {
        StartHost.runLooper(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StartHost.runLooper(1);
    }
}
