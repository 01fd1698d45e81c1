// Stand-in for androidx.savedstate's SavedStateReader value class (savedstate 1.3+, newer than the served 1.2.1) as the integer nav type calls it.
package unnamed;

import android.os.Bundle;

public final class BundleAccessor {
    private BundleAccessor() {}

    public static Bundle wrap(Bundle bundle) { return bundle; }

    /** The int under key; a missing entry fails as the library's reader does. */
    public static Integer getInteger(Bundle bundle, String key) {
        if (!bundle.containsKey(key)) throw new IllegalArgumentException("No valid saved state was found for the key '" + key + "'.");
        return bundle.getInt(key);
    }
}
