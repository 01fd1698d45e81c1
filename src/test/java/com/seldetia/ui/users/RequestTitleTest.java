package com.seldetia.ui.users;

import static org.junit.Assert.assertEquals;

import com.seldetia.StartExample.StartHost;
import com.seldetia.ui.login.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Request a title: a submitted request is listed among the user's requests. */
@RunWith(RobolectricTestRunner.class)
public class RequestTitleTest {

    @Test
    public void submittedRequestIsListed() throws Exception {
        SignedIn.ada();
        UserRequestsActivity activity = Robolectric.buildActivity(UserRequestsActivity.class).setup().get();
        StartHost.runLooper(1);
        activity.submitRequest("tt0000102", "102", "movie");
        StartHost.runLooper(2);
        activity.loadRequests();
        StartHost.runLooper(2);
        assertEquals("Your Requests (1)", activity.binding.sectionTitle.getText().toString());
    }
}
