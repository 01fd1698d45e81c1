/*
 * Shows a blocking message screen with text from the caller or a default string. start replaces
 * the whole task with this screen. Continue resets CountryRestrictionState and restarts the app
 * from SplashActivity in a fresh task. Exit and Back reset the same state and close the app's
 * activities.
 */
package com.seldetia.ui.security;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seldetia.ui.splash.SplashActivity;

import unnamed.CountryRestrictionState;
import unnamed.ResourceIds5;
import unnamed.LayoutIds;
import unnamed.ViewIds5;

public final class CountryRestrictedActivity extends AppCompatActivity {
    /**
     * NEW_TASK allows starting from a non-activity context, and CLEAR_TASK removes the existing
     * activities so nothing is left to navigate back to.
     */
    public static void start(Context context, String message) {
        context.startActivity(new Intent(context, CountryRestrictedActivity.class)
                .putExtra("country_restriction_message", message)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * Back exits the app instead of returning to a previous screen.
     */
    @Override
    public void onBackPressed() {
        exitApp();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityCountryRestricted);

        TextView messageView = findViewById(ViewIds5.countryRestrictionMessage);
        Button continueButton = findViewById(ViewIds5.countryRestrictionContinue);
        Button exitButton = findViewById(ViewIds5.countryRestrictionExit);

        String message = getIntent().getStringExtra("country_restriction_message");
        // A null or blank extra falls back to the default string resource.
        messageView.setText(message == null || message.trim().isEmpty()
                ? getString(ResourceIds5.countryRestrictedMessage)
                : message);

        continueButton.setOnClickListener(view -> openSplash());
        exitButton.setOnClickListener(view -> exitApp());
        // Focus starts on Continue so key or D-pad navigation has a default target.
        continueButton.requestFocus();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent; a blank new message keeps the
        // text already shown.
        setIntent(intent);
        String message = intent.getStringExtra("country_restriction_message");
        if (message != null && !message.trim().isEmpty()) {
            ((TextView) findViewById(ViewIds5.countryRestrictionMessage)).setText(message);
        }
    }

    public final void openSplash() {
        CountryRestrictionState.reset();
        startActivity(new Intent(this, SplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    public final void exitApp() {
        CountryRestrictionState.reset();
        // finishAffinity closes the activities in this task that share the affinity, and
        // finishAndRemoveTask also drops the task itself.
        finishAffinity();
        finishAndRemoveTask();
    }
}
