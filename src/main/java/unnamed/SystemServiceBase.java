/*
 * Passes null to the ServiceBase constructor. It then requires the context to return a non-null
 * system service for the SystemServiceKey class, and throws otherwise.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

public final class SystemServiceBase extends ServiceBase {
    public SystemServiceBase(Context context) {
        super(null);
        Object systemService = context.getSystemService(SystemServiceKey.class);
        Intrinsics.checkNotNull(systemService);
    }
}
