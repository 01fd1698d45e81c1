/*
 * Settings screen that applies the theme, language and layout direction, then shows the account
 * fragment in its container. preferences and settings are read in onCreate, so both must be set
 * before it runs.
 */
package com.seldetia.ui.settings;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.seldetia.di.Injectable;

import unnamed.AccountFragment;
import unnamed.FontUtils;
import unnamed.LayoutIds;
import unnamed.LocaleUtils;
import unnamed.SettingsStore;
import unnamed.ThemeHelper;
import unnamed.ViewIds;

public class SettingsActivity extends AppCompatActivity implements Injectable {
    public SharedPreferences preferences;
    public SettingsStore settings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ThemeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        // The locale is applied before setContentView so the inflated layout uses the chosen
        // language and direction. Fonts are applied afterwards, once the view tree exists.
        applyLocaleSettings();
        setContentView(LayoutIds.activitySettings);
        FontUtils.applyViewFonts(getWindow().getDecorView());

        // On recreation the fragment manager restores the existing fragment, so the fragment is
        // added only on a fresh start and is never duplicated.
        if(savedInstanceState==null){
            getSupportFragmentManager().beginTransaction()
                    .replace(ViewIds.settingsContainer, new AccountFragment())
                    .commit();
        }
    }

    private void applyLocaleSettings() {
        String languageCode = preferences.getString("selectedLanguage", "en");
        // RTL from settings is on only when both the stored settings flag and the rtl_support
        // preference (default 1) equal 1. The language defaults to "en".
        boolean settingsRtl = settings.loadSettings().getRtlSupport() == 1
                && preferences.getInt("rtl_support", 1) == 1;
        boolean manualRtl = preferences.getBoolean("manual_rtl", false);
        LocaleUtils.applyToResources(getResources(), languageCode, settingsRtl, manualRtl);
        LocaleUtils.applyToView(getWindow().getDecorView(), languageCode, settingsRtl, manualRtl);
    }
}
