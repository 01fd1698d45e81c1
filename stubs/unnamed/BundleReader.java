// Stand-in for androidx.savedstate's SavedStateReader value class (savedstate 1.3+, newer than the served 1.2.1): reads straight from the Bundle.
package unnamed;

import android.os.Bundle;

public final class BundleReader {
    private BundleReader() {}

    public static Bundle from(Bundle bundle) { return bundle; }

    public static boolean contains(Bundle bundle, String key) { return bundle.containsKey(key); }

    public static boolean isNull(Bundle bundle, String key) { return bundle.get(key) == null; }

    /** The long array under key; a missing entry fails as the library's reader does. */
    public static long[] getLongArray(Bundle bundle, String key) {
        long[] value = bundle.getLongArray(key);
        if (value == null) throw new IllegalArgumentException("No valid saved state was found for the key '" + key + "'.");
        return value;
    }
}
