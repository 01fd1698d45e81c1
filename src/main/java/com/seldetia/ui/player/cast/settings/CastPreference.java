/*
 * Shows a settings screen with a single read-only entry holding the app's version name. The
 * activity puts CastPreferenceFragment in its content view, and the fragment builds its preference
 * screen in code, with appVersion supplying the summary.
 */
package com.seldetia.ui.player.cast.settings;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

/**
 * The cast settings screen, opened from the cast menu (BaseActivity, the cast queue): the app's
 * version, read from the package manager.
 */
public class CastPreference extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; after recreation the fragment manager restores the fragment
        // itself, and replacing again would build a new copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new CastPreferenceFragment())
                    .commit();
        }
    }

    public static String appVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Falls back to an empty string when versionName is null or the package lookup fails,
            // so the summary is blank instead of throwing.
            return info.versionName != null ? info.versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static class CastPreferenceFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            Context context = getPreferenceManager().getContext();
            // The screen is built in code rather than from an XML resource, and rootKey is not
            // used.
            PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(context);
            Preference version = new Preference(context);
            version.setKey("app_version");
            version.setTitle("Version");
            version.setSummary(appVersion(context));
            // Not selectable, so tapping the row does nothing.
            version.setSelectable(false);
            screen.addPreference(version);
            setPreferenceScreen(screen);
        }
    }
}
