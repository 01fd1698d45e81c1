/*
 * Decides whether a permission is usable by a pid and uid, by checking the runtime grant and then
 * the permission's app op.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import androidx.core.app.AppOpsManagerCompat;
import androidx.core.util.ObjectsCompat;

public abstract class PermissionChecker {
    /**
     * Returns PERMISSION_DENIED (-1) when the grant is missing or the uid has no packages, 0 when
     * granted and either there is no app op or the op is allowed, and -2 when the op is not
     * allowed.
     */
    public static int checkAppPermission(Context context, String permission, int pid, int uid, String packageName) {
        if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
            return PackageManager.PERMISSION_DENIED;
        } else {
            String op = AppOpsManagerCompat.permissionToOp(permission);
            if (op == null) {
                // Permissions without an app op need only the runtime grant.
                return 0;
            } else {
                if (packageName == null) {
                    // Without a package name, the first package registered for the uid is used.
                    String[] packagesForUid = context.getPackageManager().getPackagesForUid(uid);
                    if (packagesForUid == null || packagesForUid.length <= 0) {
                        return PackageManager.PERMISSION_DENIED;
                    }
                    packageName = packagesForUid[0];
                }
                // Own package: check the op directly; otherwise note it as a proxy op.
                return (Process.myUid() != uid || !ObjectsCompat.equals(context.getPackageName(), packageName) ? AppOpsManagerCompat.noteProxyOp(context, op, packageName) : AppOpsManagerCompat.checkOrNoteProxyOp(context, uid, op, packageName)) != 0 ? -2 : 0;
            }
        }
    }

    public static int checkOwnPermission(Context context, String permission) {
        // Checks the calling process's own pid, uid and package.
        return checkAppPermission(context, permission, Process.myPid(), Process.myUid(), context.getPackageName());
    }

}
