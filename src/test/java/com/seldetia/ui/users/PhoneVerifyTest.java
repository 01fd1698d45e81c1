/*
 * Signs in as ada, opens PhoneAuthActivity, fills in country code +1 and a number, and presses
 * Send code. The test passes when the toast saying phone verification is not available appears and
 * the send button is still visible afterwards.
 */
package com.seldetia.ui.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.seldetia.StartExample.StartHost;
import com.seldetia.ui.login.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Phone verification: Firebase phone sign-in is not available here, so sending a code says so and the number entry stays. */
@RunWith(RobolectricTestRunner.class)
public class PhoneVerifyTest {

    @Test
    public void sendingACodeReportsPhoneSignInUnavailable() throws Exception {
        SignedIn.ada();
        PhoneAuthActivity activity = Robolectric.buildActivity(PhoneAuthActivity.class).setup().get();
        activity.binding.countryCodeInput.setText("+1");
        activity.binding.phoneInput.setText("5550100");
        // The label is checked before the click, so the test knows it is pressing the send step
        // and not a later one.
        assertEquals("Send code", activity.binding.sendCodeButton.getText().toString());
        activity.binding.sendCodeButton.performClick();
        assertTrue(StartHost.runUntil(() -> ShadowToast.showedToast("Phone verification is not available."), 10000));
        // Visibility is read only after the toast has appeared, so it reflects the screen's state
        // once the attempt has been answered.
        assertEquals(View.VISIBLE, activity.binding.sendCodeButton.getVisibility());
    }
}
