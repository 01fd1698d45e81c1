/*
 * Hands out the shared kotlinx Default and IO dispatchers as CoroutineContext values through
 * instance getters.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineDispatchers {
    public final CoroutineContext getDefaultContext() {
        return kotlinx.coroutines.Dispatchers.getDefault();
    }

    public final CoroutineContext getIoContext() {
        return kotlinx.coroutines.Dispatchers.getIO();
    }
}
