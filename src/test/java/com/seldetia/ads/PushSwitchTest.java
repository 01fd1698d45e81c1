/*
 * Attaches the account fragment to a bare host after signing in, waits up to 10000 ms for its
 * content, taps the push switch once, and reads the default shared preferences directly to check
 * the stored flag.
 */
package com.seldetia.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.seldetia.StartExample.StartHost;
import com.seldetia.ui.login.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AccountFragment;

/** The account screen's push switch is kept in the preferences the app's topic sync reads. */
@RunWith(RobolectricTestRunner.class)
public class PushSwitchTest {

    @Test
    public void turningPushOffIsKept() throws Exception {
        SignedIn.ada();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AccountFragment account = new AccountFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, account).commitNow();
        assertTrue(StartHost.runUntil(() -> account.binding.constraintLayout2.getVisibility() == View.VISIBLE, 10000)); // the account's content is shown
        // The read below falls back to true, so it passes only if this click wrote false under
        // switch_push_notification.
        account.binding.switchCompat5.performClick();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("switch_push_notification", true));
    }
}
