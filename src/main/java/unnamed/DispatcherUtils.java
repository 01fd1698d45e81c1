/*
 * Helpers for coroutine dispatchers: wrapping a dispatcher with a name when one is given, and
 * guarding parallelism levels.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class DispatcherUtils {
    /**
     * Оборачивает диспетчер в именованный, если имя задано.
     */
    public static final CoroutineDispatcher withName(CoroutineDispatcher retool, String name) {
        return name != null ? new NamedDispatcher(retool, name) : retool;
    }

    public static final void checkParallelism(int parallelism) {
        // Zero and negative levels are rejected, so 1 is the smallest accepted level.
        if (parallelism < 1) IntArgumentFailure.raise("Expected positive parallelism level, but got ", parallelism);
    }
}
