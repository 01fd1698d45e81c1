package unnamed;

import android.content.Context;

public final class SystemServiceBase extends ServiceBase {
    public SystemServiceBase(Context context) {
        super(null);
        // The service is passed to TypeChecks.check and then dropped; the base class receives
        // null.
        Object systemService = context.getSystemService(SystemServiceKey.class);
        TypeChecks.check(systemService);
    }
}
