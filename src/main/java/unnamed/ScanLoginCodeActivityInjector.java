/*
 * Static setters, each writing one dependency straight into a field of ScanLoginCodeActivity,
 * covering its stores, repository, preferences and editor. Each call overwrites its field with no
 * null check, and the calls need no particular order.
 */
package unnamed;

import android.content.SharedPreferences;

import com.seldetia.ui.login.ScanLoginCodeActivity;

public abstract class ScanLoginCodeActivityInjector implements Injector {
    public static void injectUserProfile(ScanLoginCodeActivity activity, UserSessionStore userRepository) {
        activity.userRepository = userRepository;
    }

    public static void injectDataSource(ScanLoginCodeActivity activity, UserAccountRepository authApi) {
        activity.authApi = authApi;
    }

    public static void injectSettings(ScanLoginCodeActivity activity, SettingsStore appConfig) {
        activity.appConfig = appConfig;
    }

    public static void injectPreferences(ScanLoginCodeActivity activity, SharedPreferences prefs) {
        activity.prefs = prefs;
    }

    public static void injectPreferencesEditor(ScanLoginCodeActivity activity, SharedPreferences.Editor prefsEditor) {
        activity.prefsEditor = prefsEditor;
    }

    /**
     * The AdManager is stored in the activity field named session.
     */
    public static void injectSessionManager(ScanLoginCodeActivity activity, AdManager session) {
        activity.session = session;
    }
}
