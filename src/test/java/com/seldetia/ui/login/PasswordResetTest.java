/*
 * Walks PasswordForget through its two steps. The e-mail request reveals the reset form. The
 * change is then tried first with a made-up code and then with the code the server stored in
 * ReplacementServer.outbox under the account's e-mail followed by reset. The dialogs tell the
 * outcomes apart: the error dialog has no buttonYes, the password-changed dialog has one, and
 * pressing it finishes the activity.
 */
package com.seldetia.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import backend.ReplacementServer;

import com.seldetia.StartExample.StartHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ViewIds5;

/** Password reset: the e-mail step mails a reset code and opens the reset form; a wrong code is refused, the mailed one changes the password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {

    @Test
    public void resetWithTheMailedCodeChangesThePassword() throws Exception {
        StartHost.startServerIfPresent();
        PasswordForget activity = Robolectric.buildActivity(PasswordForget.class).setup().get();
        // The reset form starts hidden, and only a successful request step shows it.
        assertEquals(View.GONE, activity.binding.resetForm.getVisibility());
        activity.binding.emailInput.getEditText().setText("ben@example.com");
        activity.binding.requestResetButton.performClick();
        assertTrue(StartHost.runUntil(() -> activity.binding.hintAndEmailInput.isShown(), 10000));

        activity.binding.hintAndEmailInput.getEditText().setText("ben@example.com");
        activity.binding.newPasswordInput.getEditText().setText("secret2");
        activity.binding.verifyPasswordInput.getEditText().setText("secret2");
        // The word reset is not the mailed code, so this first attempt is refused.
        activity.binding.authKeyInput.getEditText().setText("reset");
        activity.binding.changePasswordButton.performClick();
        assertTrue(StartHost.runUntil(() -> activity.binding.changePasswordButton.isShown(), 10000)); // refused: the form is back
        Dialog error = ShadowDialog.getLatestDialog();
        assertNull(error.findViewById(ViewIds5.buttonYes));
        // The error dialog is closed before the retry, so the next dialog checked is the one
        // answering the second attempt.
        error.dismiss();

        // The outbox key combines the e-mail and the purpose, here the reset mail for this
        // account.
        activity.binding.authKeyInput.getEditText().setText(ReplacementServer.outbox.get("ben@example.com reset"));
        activity.binding.changePasswordButton.performClick();
        assertTrue(StartHost.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(ViewIds5.buttonYes) != null, 10000)); // the password-changed dialog
        ShadowDialog.getLatestDialog().findViewById(ViewIds5.buttonYes).performClick();
        // Pressing buttonYes on the password-changed dialog closes the reset screen.
        assertTrue(activity.isFinishing());
    }
}
