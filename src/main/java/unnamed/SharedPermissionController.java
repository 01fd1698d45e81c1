/*
 * Tracks a shared flag and requests a permission as a Kotlin suspend call whose Boolean result
 * arrives through the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SharedPermissionController {

    boolean isShared();

    void setShared(boolean shared);

    @Nullable
    Object requestPermission(@NotNull Continuation<? super Boolean> continuation);
}
