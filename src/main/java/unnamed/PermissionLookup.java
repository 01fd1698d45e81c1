/*
 * Static lookup from a PermissionKey to a nullable Entry; it returns null for every key.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class PermissionLookup {

    @Nullable
    public static PermissionKey.Entry lookup(@NonNull PermissionKey permission) {
        return null;
    }
}
