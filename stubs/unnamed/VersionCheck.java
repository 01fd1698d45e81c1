// Stand-in for Compose foundation's isPlatformMagnifierSupported with its Kotlin default argument (the served $default form is synthetic, so Java can't call it): API level 28 and up; mask bit 1 takes the device's level.
package unnamed;

import android.os.Build;

public final class VersionCheck {
    private VersionCheck() {}

    public static boolean isAtLeast(int sdkInt, int mask, Object marker) {
        if ((mask & 1) != 0) {
            sdkInt = Build.VERSION.SDK_INT;
        }
        return sdkInt >= 28;
    }
}
