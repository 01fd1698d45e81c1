/*
 * Covers buying credits. signIn saves the server's settings and signs in through LoginActivity;
 * CancelPlanTest also calls it. One test lays out the packages list, reads each row's name and the
 * balance, then follows the purchase button through the payment-method dialog to the offline form
 * and submits it empty. The other starts signed out, backs out of the login screen the credits
 * screen opened, and checks that the credits screen closes without opening login again.
 */
package com.seldetia.credits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.StartExample.StartHost;
import com.seldetia.ui.credits.CreditOfflinePaymentActivity;
import com.seldetia.ui.credits.CreditPackagesActivity;
import com.seldetia.ui.login.LoginActivity;
import com.seldetia.ui.login.SignedIn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Buying credits: a signed-in user opening the packages screen (as AccountFragment does) sees the server's packages and balance, and buys one offline. */
@RunWith(RobolectricTestRunner.class)
public class CreditPackagesTest {

    /** The server's settings kept as the splash does, then the sign-in through LoginActivity. */
    public static void signIn(String email, String password) throws Exception {
        // Order matters: the server starts, then its settings are saved, then the user signs in
        // against them.
        StartHost.startServerIfPresent();
        StartHost.saveServerSettings();
        SignedIn.as(email, password);
    }

    @Test
    public void packagesOfTheServerAreListed() throws Exception {
        signIn("ben@example.com", "secret2");
        CreditPackagesActivity activity = Robolectric.buildActivity(CreditPackagesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreditPackagesActivity.class)).setup().get();
        List<String> names = new ArrayList<>();
        // Each poll lays the list out again and rebuilds names from the rows, so it settles only
        // once at least one row and a non-empty balance are both shown.
        assertTrue(StartHost.runUntil(() -> {
            names.clear();
            RecyclerView list = activity.binding.recyclerView;
            list.measure(0, 0);
            list.layout(0, 0, 480, 2000);
            for (int i = 0; i < list.getChildCount(); i++) names.add(((TextView) list.getChildAt(i).findViewById(com.seldetia.R.id.nameText)).getText().toString());
            return !names.isEmpty() && activity.binding.balanceText.length() > 0;
        }, 10000));
        // Checks order too: exactly Starter, then Big.
        assertEquals(List.of("Starter", "Big"), names);
        assertEquals("Balance: 0 credits", activity.binding.balanceText.getText().toString());
        // buying the first package offline: the offline form names the package's credits and refuses an empty form
        activity.binding.recyclerView.getChildAt(0).findViewById(com.seldetia.R.id.purchaseButton).performClick();
        ShadowAlertDialog methods = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The Offline entry is found by its label, so reordering the methods does not matter; if
        // it is missing, indexOf gives -1.
        methods.clickOnItem(Arrays.asList(methods.getItems()).indexOf("Offline"));
        // The offline screen is built from the intent that picking Offline started.
        CreditOfflinePaymentActivity offline = Robolectric.buildActivity(CreditOfflinePaymentActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("Starter - 10 credits", offline.binding.packageText.getText().toString());
        offline.binding.submitButton.performClick();
        // An empty submit stays on the form and shows this toast.
        assertEquals("Enter the payment method and its reference.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSignedOutUserWhoBacksOutOfLoginLeavesTheScreen() throws Exception {
        // No sign-in here, so the credits screen starts signed out.
        StartHost.startServerIfPresent();
        StartHost.saveServerSettings();
        ActivityController<CreditPackagesActivity> credits = Robolectric.buildActivity(CreditPackagesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreditPackagesActivity.class)).setup();
        // signed out, the screen sends the user to login
        Intent login = shadowOf(credits.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Pausing stands for the credits screen leaving the foreground while login is shown.
        credits.pause();
        LoginActivity loginScreen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // Back on the login screen finishes it without signing in.
        loginScreen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(loginScreen.isFinishing());
        // back on the credits screen without signing in: it closes instead of opening login again
        credits.resume();
        assertTrue(credits.get().isFinishing());
        // The login intent was already taken off the queue above, so null here means no second
        // login was started.
        assertNull(shadowOf(credits.get()).getNextStartedActivity());
    }
}
