package com.seldetia.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import com.seldetia.StartExample.StartHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Registration: a new account is created on the server, its session kept, and the success screen follows. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Test
    public void newAccountIsCreatedAndKept() throws Exception {
        StartHost.startServerIfPresent();
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        activity.binding.urlInput.getEditText().setText("Eve New");
        activity.binding.titleInput.getEditText().setText("eve@example.com");
        activity.binding.descriptionInput.getEditText().setText("Secret3!pass");
        activity.binding.tagsInput.getEditText().setText("Secret3!pass");
        activity.submitRegistration();
        StartHost.runLooper(3);
        assertNotNull(activity.sessionManager.getUser().getAccessToken());
        assertEquals(RegistrationSucess.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
