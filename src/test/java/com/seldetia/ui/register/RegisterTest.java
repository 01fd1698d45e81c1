/*
 * Fills the registration form twice. The first round uses a short password, which must set an
 * error on the password field and start no screen. The second uses a stronger password, which must
 * create the account, leave an access token in the session and start the success screen. The test
 * builds that screen from the started intent, and its Continue button must start BaseActivity. The
 * bound fields are used as follows: urlInput takes the name, titleInput the email,
 * descriptionInput and tagsInput the password and its repeat, and titleText is clicked as the
 * Register button.
 */
package com.seldetia.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.seldetia.StartExample.StartHost;
import com.seldetia.ui.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Registration: a weak password is refused; then a new account is created on the server through the visible Register button, its session kept, and the success screen's Continue opens the app. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Test
    public void newAccountIsCreatedAndKept() throws Exception {
        StartHost.startServerIfPresent();
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        activity.binding.urlInput.getEditText().setText("Eve New");
        activity.binding.titleInput.getEditText().setText("eve@example.com");
        activity.binding.descriptionInput.getEditText().setText("secret");
        activity.binding.tagsInput.getEditText().setText("secret");
        // isShown is true only if the view and all its ancestors are visible, so the clicks go
        // through a control the user could reach.
        assertTrue(activity.binding.titleText.isShown());
        activity.binding.titleText.performClick();
        StartHost.runLooper(1); // refused on the spot, nothing sent: no screen is to start
        assertNotNull(activity.binding.descriptionInput.getError());
        // A null here means the refused attempt started no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.binding.descriptionInput.getEditText().setText("Secret3!pass");
        activity.binding.tagsInput.getEditText().setText("Secret3!pass");
        activity.binding.titleText.performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below can
        // still take it.
        assertTrue(StartHost.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000));
        // The token is checked only after a screen has started, by which point the session is
        // expected to hold the new user.
        assertNotNull(activity.sessionManager.getUser().getAccessToken());
        Intent success = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegistrationSucess.class.getName(), success.getComponent().getClassName());

        RegistrationSucess done = Robolectric.buildActivity(RegistrationSucess.class, success).setup().get();
        assertEquals("Continue", done.binding.continueButton.getText().toString());
        done.binding.continueButton.performClick();
        assertEquals(BaseActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }
}
