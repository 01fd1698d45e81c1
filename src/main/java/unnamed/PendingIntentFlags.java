/*
 * Builds activity PendingIntents with their mutability set from a boolean. Immutable requests
 * always add FLAG_IMMUTABLE to the extra flags. Mutable requests add FLAG_MUTABLE only on API 31
 * and above.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public abstract class PendingIntentFlags {

    public static int computeFlags(boolean mutable, int extraFlags) {
        int flags = extraFlags;
        // Below API 31, a mutable request returns the extra flags unchanged.
        if (mutable) {
            int sdkLevel = Build.VERSION.SDK_INT;
            // FLAG_MUTABLE only exists from API 31 on.
            if (sdkLevel >= Build.VERSION_CODES.S) {
                flags |= PendingIntent.FLAG_MUTABLE;
            }
        } else {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return flags;
    }

    public static PendingIntent createActivityPendingIntent(Context context, int requestCode, Intent intent, int flags, boolean mutable) {
        return PendingIntent.getActivity(context, requestCode, intent, computeFlags(mutable, flags));
    }

}
