/*
 * A coroutine scope over a given context that can be shut down with close(), for example from
 * try-with-resources.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public final class CloseableCoroutineScope implements AutoCloseable, CoroutineScope {

    public final CoroutineContext coroutineContext;

    public CloseableCoroutineScope(CoroutineContext CoroutineContext) {
        this.coroutineContext = CoroutineContext;
    }

    @Override
    public void close() {
        // This cancels the Job element of the context. A context that has no Job is left
        // untouched.
        kotlinx.coroutines.JobKt.cancel(getCoroutineContext(), null);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }
}
