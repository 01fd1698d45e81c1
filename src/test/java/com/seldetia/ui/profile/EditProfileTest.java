/*
 * Signs in to a test account, opens the edit profile form and waits for the email field to be
 * filled from the account. It then enters a new name and saves. The test passes once the screen
 * finishes and the account info read back through the repository carries the new name.
 */
package com.seldetia.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.seldetia.StartExample.StartHost;
import com.seldetia.data.model.auth.UserAuthInfo;
import com.seldetia.di.AppComponent;
import com.seldetia.ui.login.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Edit profile: the form shows the account; a new name is saved on the server and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    @Test
    public void newNameIsSaved() throws Exception {
        AppComponent app = SignedIn.as("ben@example.com", "secret2");
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        // The email field is empty until the account loads, so a non-empty field is the sign that
        // the form has been filled.
        assertTrue(StartHost.runUntil(() -> activity.binding.emailLayout.getEditText().length() > 0, 10000));
        assertEquals("ben@example.com", activity.binding.emailLayout.getEditText().getText().toString());

        activity.binding.nameLayout.getEditText().setText("Ben Freeman");
        activity.binding.saveButton.performClick();
        // Finishing is the screen's sign that the save is done, and only then is the repository
        // read.
        assertTrue(StartHost.runUntil(activity::isFinishing, 10000));
        assertEquals("Ben Freeman", ((UserAuthInfo) app.userAccountRepository().fetchUserAuthInfo().blockingFirst()).getName());
    }
}
