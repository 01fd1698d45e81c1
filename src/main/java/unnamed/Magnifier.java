/*
 * Declares a magnifier abstraction with a shared factory that picks an implementation. When the
 * version check passes, Android P gets Magnifier28 and every other version gets MagnifierLegacy;
 * otherwise the factory calls Failures.fail.
 */
package unnamed;

import android.os.Build;
import android.view.View;

public interface Magnifier {
    public static final Factory FACTORY = Factory.INSTANCE;

    MagnifierInstance createMagnifier(View view, boolean useDefaults, long size, float cornerRadius, float elevation, boolean clippingEnabled, DataSourceFactory dataSourceFactory, float zoom);

    boolean isSupported();

    public static final class Factory {
        public static final Factory INSTANCE = new Factory();

        public final Magnifier create() {
            if (VersionCheck.isAtLeast(0, 1, null)) {
                return Build.VERSION.SDK_INT == Build.VERSION_CODES.P ? Magnifier28.INSTANCE : MagnifierLegacy.INSTANCE;
            }
            // If Failures.fail returns instead of throwing, create yields null.
            Failures.fail("Magnifier is only supported on API level 28 and higher.");
            return null;
        }
    }
}
