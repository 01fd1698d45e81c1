package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Returns the default and IO coroutine contexts on each call.
 */
public final class CoroutineDispatchers {
    public final CoroutineContext getDefaultContext() {
        return DispatcherKt.defaultContext();
    }

    public final CoroutineContext getIoContext() {
        return DispatcherKt.ioContext();
    }
}
