package unnamed;

import android.util.Log;

import androidx.window.extensions.WindowExtensionsProvider;

public final class WindowExtensionsChecker {
    public static final WindowExtensionsChecker INSTANCE = new WindowExtensionsChecker();
    public static final String TAG = ClassReflection.kotlinClass(WindowExtensionsChecker.class).getSimpleName();

    public final int getVendorApiLevel() {
        try {
            return WindowExtensionsProvider.getWindowExtensions().getVendorApiLevel();
        } catch (NoClassDefFoundError e) {
            if (WindowLogConfig.INSTANCE.getLogMode() == LogMode.LOG) {
                Log.d(TAG, "Embedding extension version not found");
            }
        } catch (UnsupportedOperationException e2) {
            if (WindowLogConfig.INSTANCE.getLogMode() == LogMode.LOG) {
                Log.d(TAG, "Stub Extension");
            }
        } catch (NullPointerException e) {
            if (WindowLogConfig.INSTANCE.getLogMode() == LogMode.LOG) {
                Log.d(TAG, "Error with Extension implementation");
            }
        }
        return 0;
    }
}
