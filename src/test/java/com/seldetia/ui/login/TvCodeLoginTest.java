/*
 * Opens the account tab through SettingsHubTest.open, taps its login-code entry, and reads the
 * code from the sheet that appears. The sheet's scan button then leads into ScanLoginCodeActivity.
 * There a badly formed code is answered with a toast, after which the shown code is entered and
 * the status text must report the TV as signed in.
 */
package com.seldetia.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.seldetia.R;
import com.seldetia.StartExample.StartHost;
import com.seldetia.account.SettingsHubTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AccountFragment;

/** TV code login: the account tab's login-code sheet shows a code; its scan button opens the code screen, where the code signs the TV in. */
@RunWith(RobolectricTestRunner.class)
public class TvCodeLoginTest {

    @Test
    public void sheetCodeEnteredOnTheScanScreenSignsTheTvIn() throws Exception {
        AccountFragment account = SettingsHubTest.open();
        account.binding.linearLayout21.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(StartHost.runUntil(() -> ((TextView) sheet.findViewById(R.id.loginCodeText)).length() > 0, 10000)); // the server's code, or the sheet's placeholder on error
        String shown = ((TextView) sheet.findViewById(R.id.loginCodeText)).getText().toString();
        assertTrue(shown, shown.matches("LOGIN CODE : [A-HJ-NP-Z2-9]{8}"));
        sheet.findViewById(R.id.scanButton).performClick();
        // The scan screen is built from the intent that the sheet's button started, so it gets
        // whatever extras that button set.
        ScanLoginCodeActivity activity = Robolectric.buildActivity(ScanLoginCodeActivity.class,
                shadowOf(account.requireActivity()).getNextStartedActivity()).setup().get();
        // This lower-case entry does not fit the code format and is answered with a toast asking
        // for the 8-character code.
        activity.binding.codeInput.setText("abcd2345");
        activity.binding.submitButton.performClick();
        assertEquals("Enter the 8-character TV code", ShadowToast.getTextOfLatestToast());
        // The label prefix is cut off, so only the eight-character code is entered.
        activity.binding.codeInput.setText(shown.substring("LOGIN CODE : ".length()));
        activity.binding.submitButton.performClick();
        assertTrue(StartHost.runUntil(() -> "Success! TV device authenticated".equals(activity.binding.statusText.getText().toString()), 10000));
    }
}
