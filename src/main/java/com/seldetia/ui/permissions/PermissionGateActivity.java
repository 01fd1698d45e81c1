/*
 * Builds its whole layout in code, a scroll view holding a vertical list. refresh rebuilds that
 * list each time the screen resumes and each time a permission request returns.
 * PermissionStatusChecker decides what is still missing and how to ask for it: through the
 * launcher, or through a settings screen whose intent it returns. Once nothing is missing,
 * openSplash restarts SplashActivity in a new task, carrying the data and extras of the intent
 * given to createIntent.
 */
package com.seldetia.ui.permissions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.seldetia.ui.splash.SplashActivity;

import unnamed.PermissionResult;
import unnamed.PermissionStatus;
import unnamed.PermissionStatusChecker;
import unnamed.ResourceIds5;
import unnamed.ResourceIds7;
import unnamed.TrackInfoList;

/**
 * Shown by the splash while required permissions are missing: lists them, asks for them (at run
 * time or in the system settings), and once they are all met starts the splash again with the
 * intent it was first opened with (a deep link is kept).
 */
public class PermissionGateActivity extends AppCompatActivity {
    public static final String EXTRA_ORIGINAL_INTENT = "original_intent";
    public PermissionStatusChecker checker;
    public LinearLayout list;
    /**
     * Registered as a field initializer, because registerForActivityResult must be called before
     * the activity starts. Each answer simply refreshes the list.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> refresh());

    public static Intent createIntent(Context context, Intent originalIntent) {
        return new Intent(context, PermissionGateActivity.class).putExtra(EXTRA_ORIGINAL_INTENT, originalIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checker = new PermissionStatusChecker(this);
        // 24 dp converted to pixels, for example 72 px on a screen of density 3.0.
        int padding = Math.round(24 * getResources().getDisplayMetrics().density);
        ScrollView scrollView = new ScrollView(this);
        scrollView.setBackgroundColor(ContextCompat.getColor(this, ResourceIds7.screenBackground));
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setGravity(Gravity.CENTER_VERTICAL);
        list.setPadding(padding, padding, padding, padding);
        scrollView.addView(list);
        setContentView(scrollView);
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /** Lists what is still missing; with nothing missing the splash starts again. */
    public final void refresh() {
        TrackInfoList missing = checker.getActionablePermissions(this);
        // When allSupported is true there is nothing left to ask for, so the gate hands over to
        // the splash.
        if (missing.allSupported()) {
            openSplash();
            return;
        }
        // Cleared before each rebuild so that repeated refreshes do not stack duplicate rows.
        list.removeAllViews();
        addText(getString(ResourceIds5.permissionGateTitle), 24, ResourceIds7.textPrimary);
        for (PermissionStatus status : missing.getItems()) {
            addText(status.title, 17, ResourceIds7.textPrimary);
            addText(status.description, 14, ResourceIds7.textSecondary);
        }
        Button allow = new Button(this);
        allow.setText(ResourceIds5.permissionGateAllow);
        allow.setOnClickListener(view -> request());
        list.addView(allow);
    }

    public final void request() {
        PermissionResult result = checker.requestPermissions(this, permissionLauncher);
        // Only an OPEN_SETTINGS result is acted on here; coming back from settings resumes this
        // screen, and onResume refreshes the list.
        if (result.getAction() == PermissionResult.Action.OPEN_SETTINGS) {
            startActivity(result.getIntent());
        }
    }

    public final void openSplash() {
        Intent original = getIntent().getParcelableExtra(EXTRA_ORIGINAL_INTENT);
        Intent intent = new Intent(this, SplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (original != null) {
            // Only the data and extras are copied; the original intent's action, flags and
            // component are not.
            intent.setData(original.getData());
            if (original.getExtras() != null) intent.putExtras(original.getExtras());
        }
        startActivity(intent);
        finish();
    }

    public final void addText(String text, int sizeSp, int colorRes) {
        TextView view = new TextView(this);
        view.setText(text);
        // The one-argument setTextSize takes scaled pixels, so text sizes follow the user's font
        // scale.
        view.setTextSize(sizeSp);
        view.setTextColor(ContextCompat.getColor(this, colorRes));
        list.addView(view);
    }
}
