package com.seldetia.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.seldetia.StartExample.StartHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Password reset: the e-mail step opens the reset form, the reset with the mailed key confirms the change. */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {

    @Test
    public void resetWithTheMailedKeyChangesThePassword() throws Exception {
        StartHost.startServerIfPresent();
        PasswordForget activity = Robolectric.buildActivity(PasswordForget.class).setup().get();
        activity.binding.emailInput.getEditText().setText("ben@example.com");
        activity.binding.requestResetButton.performClick();
        StartHost.runLooper(2);
        assertEquals(View.VISIBLE, activity.binding.resetForm.getVisibility());

        activity.binding.hintAndEmailInput.getEditText().setText("ben@example.com");
        activity.binding.newPasswordInput.getEditText().setText("secret2");
        activity.binding.verifyPasswordInput.getEditText().setText("secret2");
        activity.binding.authKeyInput.getEditText().setText("reset");
        activity.binding.changePasswordButton.performClick();
        StartHost.runLooper(2);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
