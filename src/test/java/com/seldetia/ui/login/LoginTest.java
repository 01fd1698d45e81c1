/*
 * Signs in through LoginActivity's own fields and button against the server that StartHost starts.
 * The signIn helper returns the activity once it is either finishing or showing its form again.
 * The two password tests then read the stored token and the started activity. The third starts
 * BaseActivity with no one signed in and expects it to hand over to LoginActivity and finish.
 */
package com.seldetia.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.seldetia.StartExample.StartHost;
import com.seldetia.ui.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ViewIds;

/** E-mail sign-in against the replacement server: the right password signs in and is kept, a wrong one is refused; signed out, the main screen sends the user here. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Waits for either outcome, so one helper serves both the accepted and the refused password,
     * and each test tells them apart afterwards.
     */
    static LoginActivity signIn(String email, String password) throws Exception {
        StartHost.startServerIfPresent();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.emailInput.setText(email);
        activity.passwordInput.setText(password);
        activity.findViewById(ViewIds.login_button).performClick();
        // the server's answer is handled: signed in, the screen closes; refused, the form is back
        assertTrue(StartHost.runUntil(() -> activity.isFinishing() || activity.form.getVisibility() == android.view.View.VISIBLE, 10000));
        return activity;
    }

    @Test
    public void rightPasswordSignsInAndIsKept() throws Exception {
        LoginActivity activity = signIn("ada@example.com", "secret1");
        // A sign-in that is kept leaves an access token in the session and starts the next screen.
        assertNotNull(activity.sessionManager.getUser().getAccessToken());
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        LoginActivity activity = signIn("ada@example.com", "wrong");
        // When the password is refused, no token is stored, no screen is started and the form is
        // visible again.
        assertNull(activity.sessionManager.getUser().getAccessToken());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(android.view.View.VISIBLE, activity.form.getVisibility());
    }

    @Test
    public void signedOutTheMainScreenOpensLogin() throws Exception {
        StartHost.startServerIfPresent();
        // The server settings are saved but no one signs in, so BaseActivity starts with no
        // session.
        StartHost.saveServerSettings();
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
