/*
 * Reads the vendor API level of the device's window extensions and turns the three failures it
 * expects into a level of 0.
 */
package unnamed;

import androidx.window.core.SpecificationComputer;
import androidx.window.core.BuildConfig;
import kotlin.jvm.internal.Reflection;
import android.util.Log;

import androidx.window.extensions.WindowExtensionsProvider;

public final class WindowExtensionsChecker {
    public static final WindowExtensionsChecker INSTANCE = new WindowExtensionsChecker();
    /**
     * The log tag is the simple name of this class's Kotlin class.
     */
    public static final String TAG = Reflection.getOrCreateKotlinClass(WindowExtensionsChecker.class).getSimpleName();

    public final int getVendorApiLevel() {
        try {
            return WindowExtensionsProvider.getWindowExtensions().getVendorApiLevel();
        } catch (NoClassDefFoundError e) {
            // Each catch logs at debug level only when verification mode is LOG; otherwise the
            // failure falls through quietly to the return of 0.
            if (BuildConfig.INSTANCE.getVerificationMode() == SpecificationComputer.VerificationMode.LOG) {
                Log.d(TAG, "Embedding extension version not found");
            }
        } catch (UnsupportedOperationException e2) {
            if (BuildConfig.INSTANCE.getVerificationMode() == SpecificationComputer.VerificationMode.LOG) {
                Log.d(TAG, "Stub Extension");
            }
        } catch (NullPointerException e) {
            if (BuildConfig.INSTANCE.getVerificationMode() == SpecificationComputer.VerificationMode.LOG) {
                Log.d(TAG, "Error with Extension implementation");
            }
        }
        // 0 is the answer for every caught failure, so callers cannot tell the failures apart.
        return 0;
    }
}
