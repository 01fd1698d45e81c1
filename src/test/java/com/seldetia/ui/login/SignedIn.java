package com.seldetia.ui.login;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.seldetia.StartExample.StartHost;
import com.seldetia.di.AppComponent;
import com.seldetia.di.AppInjector;

import org.robolectric.Robolectric;

import unnamed.ViewIds;

/** Signs a user of the data file (ada@example.com unless named) in as a user does: LoginActivity's fields and button, against the replacement server. */
public final class SignedIn {
    private SignedIn() {}

    public static AppComponent ada() throws Exception {
        return as("ada@example.com", "secret1");
    }

    public static AppComponent as(String email, String password) throws Exception {
        nextScreen(email, password); // the screen it routes to is the test's to open
        return AppInjector.component;
    }

    /** Signs in and gives the intent of the screen LoginActivity routes to. */
    public static Intent nextScreen(String email, String password) throws Exception {
        StartHost.startServerIfPresent();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.emailInput.setText(email);
        activity.passwordInput.setText(password);
        activity.findViewById(ViewIds.login_button).performClick();
        // the activity finishes once the login is kept and the account fetched
        if (!StartHost.runUntil(activity::isFinishing, 10000)) throw new AssertionError("sign-in failed: " + email);
        return shadowOf(activity).getNextStartedActivity();
    }
}
