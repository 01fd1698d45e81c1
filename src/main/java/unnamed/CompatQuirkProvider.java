/*
 * Builds a CompatQuirk from the given camera quirks through its factory singleton, and rejects a
 * null result via Dagger's null check.
 */
package unnamed;

import androidx.camera.camera2.compat.quirk.a;

public abstract class CompatQuirkProvider implements javax.inject.Provider {
    public static CompatQuirk provideQuirk(a quirks) {
        return (CompatQuirk) dagger.internal.Preconditions.checkNotNull(CompatQuirk.Factory.INSTANCE.create(quirks));
    }
}
