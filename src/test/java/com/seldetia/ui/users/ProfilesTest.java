package com.seldetia.ui.users;

import static org.junit.Assert.assertEquals;

import com.seldetia.StartExample.StartHost;
import com.seldetia.data.model.auth.Profile;
import com.seldetia.ui.login.SignedIn;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Profiles: "who's watching" lists the main account and its sub-profiles from the server. */
@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {

    @Test
    public void accountAndSubProfilesAreListed() throws Exception {
        SignedIn.ada();
        UserProfiles activity = Robolectric.buildActivity(UserProfiles.class).setup().get();
        StartHost.runLooper(2);
        List<String> names = new ArrayList<>();
        for (Profile p : activity.profilesAdapter.profiles) names.add(p.getName());
        assertEquals(List.of("Ada Viewer", "Ada"), names);
    }
}
