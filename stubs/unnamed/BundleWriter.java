// Stand-in for androidx.savedstate's SavedStateWriter value class (savedstate 1.3+, newer than the served 1.2.1): writes straight into the Bundle.
package unnamed;

import android.os.Bundle;

public final class BundleWriter {
    private BundleWriter() {}

    public static Bundle wrap(Bundle bundle) { return bundle; }

    public static Bundle from(Bundle bundle) { return bundle; }

    public static void putInteger(Bundle bundle, String key, int value) { bundle.putInt(key, value); }

    public static void putLongArray(Bundle bundle, String key, long[] value) { bundle.putLongArray(key, value); }

    public static void putNull(Bundle bundle, String key) { bundle.putString(key, null); }
}
