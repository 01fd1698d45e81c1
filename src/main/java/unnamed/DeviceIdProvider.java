/*
 * Supplies a device id for each install and a bearer authorization header. The id is made once,
 * from the platform Android ID when it is usable or from a random UUID otherwise. It is cached in
 * private shared preferences, so later calls return the same value. The header is built from the
 * access token of the current login held by the auth manager.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

public class DeviceIdProvider {

    public SharedPreferences prefs;
    public Context context;

    public final AdManager authManager;

    public DeviceIdProvider(Context context, AdManager authManager) {
        this.context = context;
        this.prefs = context.getSharedPreferences("watch_history_prefs", Context.MODE_PRIVATE);
        this.authManager = authManager;

    }

    public final String generateDeviceId() {
        try {
            String androidId = Settings.Secure.getString(
                    context.getContentResolver(),
                    Settings.Secure.ANDROID_ID
            );
            // A null ID, or one equal to this fixed value, falls back to a random UUID; the prefix
            // tells the two sources apart.
            if (androidId != null && !androidId.equals("9774d56d682e549c")) {
                return "android_" + androidId;
            } else {
                return "uuid_" + UUID.randomUUID().toString();
            }
        } catch (Exception e) {
            return "uuid_" + UUID.randomUUID().toString();
        }
    }

    public String getAuthHeader() {
        String accessToken = getAccessToken2();
        if (accessToken != null) {
            return "Bearer " + accessToken;
        }
        return null;
    }

    public String getAccessToken2() {
        return authManager.getLogin() == null ? null : authManager.getLogin().getAccessToken();
    }
    public String getDeviceId() {
        String deviceId = prefs.getString("device_id", null);
        if (deviceId == null) {
            deviceId = generateDeviceId();
            // The id is stored so that a random fallback id is not made again on the next call;
            // apply writes it asynchronously.
            prefs.edit().putString("device_id", deviceId).apply();
        }
        return deviceId;
    }

    /** The stored device id of this install (made on first use), without a session. */
    public static String getDeviceId(Context context) {
        return new DeviceIdProvider(context, null).getDeviceId();
    }
}
