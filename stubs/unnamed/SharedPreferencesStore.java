// Stand-in for PayPal partner-auth's internal SharedPreferences helper (AuthStatePreferences' base; no public counterpart):
// one named preferences file, read and written by key.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesStore {
    public final SharedPreferences preferences;

    public SharedPreferencesStore(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
