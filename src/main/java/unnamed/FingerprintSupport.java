/*
 * Reports whether the device declares the fingerprint system feature. A missing context or package
 * manager yields false instead of an exception.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Null-safe check for fingerprint hardware support.
 */
public abstract class FingerprintSupport {
    public abstract static class FeatureCheck {
        public static boolean hasFingerprintFeature(@NonNull PackageManager packageManager) {
            // The caller must pass a non-null manager; isFingerprintAvailable checks for that
            // before calling.
            return packageManager.hasSystemFeature("android.hardware.fingerprint");
        }
    }

    public static boolean isFingerprintAvailable(@Nullable Context context) {
        if (context == null) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return false;
        }
        return FeatureCheck.hasFingerprintFeature(packageManager);
    }
}
