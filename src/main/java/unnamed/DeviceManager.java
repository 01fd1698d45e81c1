package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import androidx.preference.PreferenceManager;

/** With device management on, gives this device a stable id and name for the account's device list. */
public final class DeviceManager {
    private DeviceManager() {}

    public static void register(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs.getString("device_id", null) != null) return;
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        prefs.edit().putString("device_id", id).putString("device_name", Build.MANUFACTURER + " " + Build.MODEL).apply();
    }
}
