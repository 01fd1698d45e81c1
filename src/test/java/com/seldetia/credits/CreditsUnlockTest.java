package com.seldetia.credits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import com.seldetia.R;
import com.seldetia.StartExample.StartHost;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdManager;
import unnamed.CreditsHelper;

/** Unlocking a premium title with credits (CreditsHelper, as the player's unlock does): the server decides and spends. */
@RunWith(RobolectricTestRunner.class)
public class CreditsUnlockTest {

    static boolean unlock(String email, String password) throws Exception {
        CreditPackagesTest.signIn(email, password);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.Theme_MaterialComponents);
        AtomicBoolean granted = new AtomicBoolean();
        CreditsHelper.checkCredits(activity, new AdManager(PreferenceManager.getDefaultSharedPreferences(activity)), "movie", 2,
                "Quiet Letters", null, () -> granted.set(true));
        Dialog dialog = null;
        for (long end = System.currentTimeMillis() + 5000; dialog == null && System.currentTimeMillis() < end; ) {
            StartHost.runLooper(0);
            Thread.sleep(50);
            dialog = ShadowDialog.getLatestDialog();
        }
        dialog.findViewById(R.id.spendButton).performClick();
        for (long end = System.currentTimeMillis() + 3000; !granted.get() && System.currentTimeMillis() < end; ) {
            StartHost.runLooper(0);
            Thread.sleep(50);
        }
        return granted.get();
    }

    @Test
    public void aFreeUserWithoutCreditsIsRefused() throws Exception {
        assertFalse(unlock("ben@example.com", "secret2"));
        assertTrue(ShadowToast.showedToast("You do not have enough credits."));
    }

    @Test
    public void creditsAreSpentOnTheServer() throws Exception {
        assertTrue(unlock("cleo@example.com", "secret3"));
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        assertEquals(5, app.getSharedPreferences("Preferences", 0).getInt("credit_balance", -1));
    }
}
