package unnamed;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.seldetia.EasyPlexApp;
import com.seldetia.data.model.settings.Settings;

/**
 * The app's settings as last fetched from the backend, kept as JSON in the shared preferences,
 * with the user's premium flag and credit balance beside them.
 */
public class SettingsStore {
    public static final String KEY_SETTINGS = "app_settings";
    public final SharedPreferences prefs;
    public final Gson gson = new Gson();

    public SettingsStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** The stored settings, or empty ones (all fields unset) before the first save. */
    public Settings loadSettings() {
        Settings settings = gson.fromJson(prefs.getString(KEY_SETTINGS, null), Settings.class);
        return settings != null ? settings : new Settings();
    }

    public Settings getSettings() {
        return loadSettings();
    }

    public void saveSettings(Settings settings) {
        prefs.edit().putString(KEY_SETTINGS, gson.toJson(settings)).apply();
        // CreditsHelper reads the credits switch from the "Preferences" file
        if (EasyPlexApp.getAppContext() != null) EasyPlexApp.getAppContext().getSharedPreferences("Preferences", 0).edit()
                .putBoolean("credits_system_enabled", settings.isCreditsSystemEnabled()).apply();
    }

    /** Drops the stored settings (at logout; the splash fetches them again). */
    public void clear() {
        prefs.edit().remove(KEY_SETTINGS).apply();
    }

    /** True when the signed-in user holds a premium plan. */
    public boolean canAccessPremium() {
        return prefs.getInt("premuim", 0) == 1;
    }

    public boolean isAdFree() {
        return canAccessPremium();
    }

    public int getCreditBalance() {
        return prefs.getInt("credit_balance", 0);
    }

    public void setCreditBalance(int balance) {
        prefs.edit().putInt("credit_balance", Math.max(balance, 0)).apply();
    }
}
