/*
 * Wraps the private InstallIdStore preferences file behind a lazily created, process-wide instance
 * with typed getters and putters.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Shared preferences where InstallIdProvider keeps the install id and the app's last update time. */
public final class PrefsStore {
    public static PrefsStore instance;
    public final SharedPreferences prefs;

    public PrefsStore(Context context) {
        this.prefs = context.getSharedPreferences("InstallIdStore", Context.MODE_PRIVATE);
    }

    /**
     * synchronized, so two first callers cannot create two instances; once one exists, later
     * contexts are ignored.
     */
    public static synchronized PrefsStore getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsStore(context);
        }
        return instance;
    }

    public final String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /**
     * 0 stands for a missing key.
     */
    public final long getLong(String key) {
        return prefs.getLong(key, 0L);
    }

    public final void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    public final void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
