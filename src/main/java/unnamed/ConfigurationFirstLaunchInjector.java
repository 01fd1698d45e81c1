/*
 * Static setters that write injected dependencies straight into the public fields of a
 * ConfiigurationFirstLaunch activity: an adapter, a settings store, preferences and a preferences
 * editor. Each call sets one field, so they may run in any order.
 */
package unnamed;

import android.content.SharedPreferences;

import com.seldetia.ui.splash.ConfiigurationFirstLaunch;

public abstract class ConfigurationFirstLaunchInjector implements Injector {

    public static void injectDispatcher(ConfiigurationFirstLaunch installActivity, LaunchAdapter listAdapter) {
        installActivity.adapter = listAdapter;
    }

    public static void injectFlow(ConfiigurationFirstLaunch installActivity, SettingsStore settingsStore) {
        installActivity.settings = settingsStore;
    }

    public static void injectPreferences(ConfiigurationFirstLaunch installActivity, SharedPreferences preferences) {
        installActivity.preferences = preferences;
    }

    public static void injectEditor(ConfiigurationFirstLaunch installActivity, SharedPreferences.Editor editor) {
        installActivity.preferencesEditor = editor;
    }
}
