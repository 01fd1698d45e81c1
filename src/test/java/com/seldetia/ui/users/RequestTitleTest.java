package com.seldetia.ui.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.seldetia.R;
import com.seldetia.StartExample.StartHost;
import com.seldetia.data.local.entity.Media;
import com.seldetia.ui.login.SignedIn;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Request a title: a title searched by name is requested, listed among the user's requests, and cancelled. */
@RunWith(RobolectricTestRunner.class)
public class RequestTitleTest {

    @Test
    public void foundTitleIsRequestedListedAndCancelled() throws Exception {
        SignedIn.ada();
        UserRequestsActivity activity = Robolectric.buildActivity(UserRequestsActivity.class).setup().get();
        // the user's requests (none yet) are loaded first
        assertTrue(StartHost.runUntil(() -> activity.binding.emptyState.getVisibility() == View.VISIBLE, 10000));
        activity.binding.searchInput.setText("Qu");
        StartHost.runLooper(2); // a 2-letter query is not searched (1 s debounce): nothing is to be listed
        assertEquals(0, activity.adapter.getItemCount());
        activity.binding.searchInput.setText("Quiet");
        assertTrue(StartHost.runUntil(() -> activity.adapter.getItemCount() > 0, 10000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the list's layout
        assertEquals("Search Results (1)", activity.binding.sectionTitle.getText().toString());
        tapRow(activity).findViewById(R.id.requestButton).performClick();
        settle(activity, () -> ShadowToast.showedToast(activity.getString(R.string.request_submitted)));
        assertEquals("Your Requests (1)", activity.binding.sectionTitle.getText().toString());
        assertEquals("pending", ((Media) activity.adapter.items.get(0)).getStatus());
        Dialog row = tapRow(activity);
        row.findViewById(R.id.cancelButton).performClick();
        settle(activity, () -> !row.isShowing());
        assertEquals("cancelled", ((Media) activity.adapter.items.get(0)).getStatus());
    }

    static Dialog tapRow(UserRequestsActivity activity) {
        activity.binding.recyclerView.getChildAt(0).findViewById(R.id.card).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for the server's answer to a request or cancel, then for the list the screen reloads from the server 500 ms later, laid out. */
    static void settle(UserRequestsActivity activity, BooleanSupplier answered) throws Exception {
        assertTrue(StartHost.runUntil(answered, 10000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(StartHost.runUntil(() -> activity.binding.recyclerView.getVisibility() == View.VISIBLE, 10000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
