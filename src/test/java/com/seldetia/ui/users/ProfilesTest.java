package com.seldetia.ui.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.seldetia.R;
import com.seldetia.StartExample.StartHost;
import com.seldetia.data.model.auth.Profile;
import com.seldetia.ui.login.SignedIn;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Profiles: "who's watching" lists the main account and its sub-profiles from the server; in edit mode a sub-profile is deleted. */
@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {

    @Test
    public void accountAndSubProfilesAreListedAndOneIsDeleted() throws Exception {
        SignedIn.ada();
        UserProfiles activity = Robolectric.buildActivity(UserProfiles.class).setup().get();
        assertTrue(StartHost.runUntil(() -> activity.profilesAdapter.profiles != null, 10000));
        assertEquals(List.of("Ada Viewer", "Ada"), names(activity));
        activity.binding.editButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // the main account has no delete button
        assertEquals(View.GONE, activity.binding.profilesRecyclerView.getChildAt(0).findViewById(R.id.deleteButton).getVisibility());
        List<Profile> shown = activity.profilesAdapter.profiles;
        activity.binding.profilesRecyclerView.getChildAt(1).findViewById(R.id.deleteButton).performClick();
        // once deleted, the screen fetches the account again and lists its profiles anew
        assertTrue(StartHost.runUntil(() -> activity.profilesAdapter.profiles != shown, 10000));
        assertEquals(List.of("Ada Viewer"), names(activity));
    }

    static List<String> names(UserProfiles activity) {
        List<String> names = new ArrayList<>();
        for (Profile p : activity.profilesAdapter.profiles) names.add(p.getName());
        return names;
    }
}
