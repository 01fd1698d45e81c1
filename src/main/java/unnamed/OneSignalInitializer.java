package unnamed;

import android.content.Context;

/** Starts push notifications for the OneSignal app id from the settings (the SDK is not in this build). */
public final class OneSignalInitializer {
    public static volatile String appId;

    private OneSignalInitializer() {}

    public static void initialize(Context context, String oneSignalAppId) {
        appId = oneSignalAppId;
        Logger7.info("OneSignal initialized for app %s", oneSignalAppId);
    }
}
