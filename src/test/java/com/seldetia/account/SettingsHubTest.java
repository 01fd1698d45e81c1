/*
 * Drives the account fragment inside a bare AppCompatActivity host after signing in as Ada. open
 * attaches the fragment and waits until its content layout is visible, and every test here starts
 * from that state. texts gathers the strings of visible TextViews, so hidden labels do not count
 * as shown. The tests then click a row and feed the intent Robolectric recorded into the next
 * screen, or fill and send the suggestion dialog and wait for its confirmation toast.
 */
package com.seldetia.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.StartExample.StartHost;
import com.seldetia.ui.settings.SettingsActivity;
import com.seldetia.ui.splash.ConfiigurationFirstLaunch;
import com.seldetia.ui.login.SignedIn;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AccountFragment;
import unnamed.LocaleUtils;
import unnamed.ResourceIds5;
import unnamed.ViewIds;
import unnamed.ViewIds5;

/** The account tab (settings hub): the signed-in account is shown, its settings row opens the settings screen, and a movie suggestion is sent. */
@RunWith(RobolectricTestRunner.class)
public class SettingsHubTest {

    /**
     * Public so other tests can reuse it. It signs in first because the content only appears once
     * an account is loaded, and it fails the calling test if that takes more than 10000 ms.
     */
    public static AccountFragment open() throws Exception {
        SignedIn.ada();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AccountFragment fragment = new AccountFragment();
        // commitNow attaches the fragment synchronously, so binding exists by the time the polling
        // below reads it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // the content shows once the account and its plans, credits and subscription are in
        assertTrue(StartHost.runUntil(() -> fragment.binding.constraintLayout2.getVisibility() == View.VISIBLE, 10000));
        return fragment;
    }

    /**
     * Depth-first walk in child order; a view that is not VISIBLE is skipped together with
     * everything under it.
     */
    static void texts(View v, List<String> into) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) into.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), into);
    }

    @Test
    public void signedInAccountIsShown() throws Exception {
        AccountFragment fragment = open();
        List<String> shown = new ArrayList<>();
        texts(fragment.requireView(), shown);
        // containsAll ignores order and any other texts, so extra labels on the tab do not break
        // the check.
        assertTrue(shown.containsAll(List.of("ada@example.com", "Premium")));
    }

    @Test
    public void settingsRowOpensSettings() throws Exception {
        AccountFragment fragment = open();
        fragment.binding.linearLayout15.performClick();
        // getNextStartedActivity takes the intent the row's click recorded, and SettingsActivity
        // is started with whatever extras the row put in it.
        Intent next = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
        // Passes only if the settings screen places an AccountFragment in its settingsContainer
        // within 10000 ms.
        assertTrue(StartHost.runUntil(() -> settings.getSupportFragmentManager().findFragmentById(ViewIds.settingsContainer) instanceof AccountFragment, 10000));
    }

    @Test
    public void suggestionIsSent() throws Exception {
        AccountFragment fragment = open();
        fragment.showSuggestionDialog();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(ViewIds5.F6)).setText("Iron Harbor 2");
        dialog.findViewById(ViewIds5.Xj).performClick();
        // The expected toast text comes from the resIdX9 string resource, read through the
        // fragment.
        assertTrue(StartHost.runUntil(() -> ShadowToast.showedToast(fragment.getString(ResourceIds5.resIdX9)), 10000));
    }

    @Test
    public void languageChosenFromTheTabIsKept() throws Exception {
        // The second call to open further down signs in again and builds a fresh host and
        // fragment, so the final check passes only if the chosen language outlives the first
        // fragment.
        AccountFragment fragment = open();
        fragment.binding.linearLayout1.performClick();
        Intent next = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        ConfiigurationFirstLaunch languages = Robolectric.buildActivity(ConfiigurationFirstLaunch.class, next).setup().get();
        RecyclerView list = languages.binding.recyclerView;
        // RecyclerView creates no children until it is measured and laid out; the 480 by 2000 box
        // gives room for at least two rows, so getChildAt(1) exists.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        list.getChildAt(1).performClick(); // the second language of the list: fr
        // the tab opened again still names the language chosen
        assertEquals(LocaleUtils.displayName("fr"), open().binding.textView8.getText().toString());
    }
}
