package com.seldetia.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import com.seldetia.StartExample.StartHost;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Registration: a new account is created on the server, its session kept, and the success screen follows. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /** The register layout is a ConstraintLayout, which needs constraintlayout-core on the class path. */
    public static void assumeConstraintLayout() {
        try {
            Class.forName("androidx.constraintlayout.core.widgets.ConstraintWidget");
        } catch (ClassNotFoundException absent) {
            Assume.assumeTrue("constraintlayout-core is not on the class path", false);
        }
    }

    @Test
    public void newAccountIsCreatedAndKept() throws Exception {
        assumeConstraintLayout();
        StartHost.startServerIfPresent();
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        activity.binding.urlInput.getEditText().setText("Cleo New");
        activity.binding.titleInput.getEditText().setText("cleo@example.com");
        activity.binding.descriptionInput.getEditText().setText("Secret3!pass");
        activity.binding.tagsInput.getEditText().setText("Secret3!pass");
        activity.submitRegistration();
        StartHost.runLooper(3);
        assertNotNull(activity.sessionManager.getUser().getAccessToken());
        assertEquals(RegistrationSucess.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
