package unnamed;

import android.content.SharedPreferences;

/**
 * The mobile API client's switches, kept in the "Preferences" file: whether requests carry the
 * mobile JWT (off until turned on; a debuggable build turns it on regardless) and whether the
 * signed requests carry the device hash (hash256 header).
 */
public class MobileAuthPreferences {
    public static final String KEY_AUTH_ENABLED = "mobile_api_auth_enabled";
    public static final String KEY_HASH_ENABLED = "mobile_api_hash_enabled";

    public final SharedPreferences prefs;

    public MobileAuthPreferences(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public boolean isAuthEnabled() {
        return prefs.getBoolean(KEY_AUTH_ENABLED, false);
    }

    public void setAuthEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_AUTH_ENABLED, enabled).apply();
    }

    public boolean isHashEnabled() {
        return prefs.getBoolean(KEY_HASH_ENABLED, false);
    }

    public void setHashEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_HASH_ENABLED, enabled).apply();
    }
}
