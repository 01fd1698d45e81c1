/*
 * Looks up this app's own PackageInfo with flags 0 and returns null if the lookup throws.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import kotlin.Result;
import kotlin.ResultKt;

public final class PackageInfoProvider {

    public static final PackageInfoProvider INSTANCE = new PackageInfoProvider();

    public final PackageInfo getPackageInfo2(Context context) {
        context.getClass();
        Object firstOrNull;
        try {
            Result.Companion companion = Result.Companion;
            firstOrNull = context.getPackageManager()
                            .getPackageInfo(context.getPackageName(), 0);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            // Any Throwable is wrapped as a Kotlin Result failure, which the return then maps to
            // null.
            firstOrNull = ResultKt.createFailure(th);
        }
        return (PackageInfo) (firstOrNull instanceof Result.Failure ? null : firstOrNull);
    }
}
