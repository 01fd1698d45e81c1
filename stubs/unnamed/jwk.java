// Stand-in for Compose runtime's emptyThreadMap (a private value of SnapshotThreadLocal.kt): a ThreadMap with no entries.
package unnamed;

import androidx.compose.runtime.internal.ThreadMap;

public final class jwk {
    public static ThreadMap a() {
        return new ThreadMap(0, new long[0], new Object[0]);
    }
}
