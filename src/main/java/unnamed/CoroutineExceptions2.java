/*
 * Routes an uncaught coroutine exception to the context's CoroutineExceptionHandler, falling back
 * to CoroutineExceptions.handleCoroutineException when none is installed or when that handler
 * itself throws.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.DispatchException;

public abstract class CoroutineExceptions2 {
    public static final void handleCoroutineException(CoroutineContext coroutineContext, Throwable th) {
        // The cause of a DispatchException, not the wrapper, is what gets reported.
        if (th instanceof DispatchException) {
            th = ((DispatchException)th).getCause();
        }

        try {
            kotlinx.coroutines.CoroutineExceptionHandler coroutineExceptionHandler = (kotlinx.coroutines.CoroutineExceptionHandler)(coroutineContext.get(kotlinx.coroutines.CoroutineExceptionHandler.Key));
            if (coroutineExceptionHandler != null) {
                coroutineExceptionHandler.handleException(coroutineContext, th);
                return;
            }
        } catch (Throwable throwable) {
            // The handler itself failed, so both failures are reported together and neither is
            // lost.
            CoroutineExceptions.handleCoroutineException( coroutineContext, mergeSuppressed(th, throwable));
            return;
        }
        CoroutineExceptions.handleCoroutineException(coroutineContext, th);
    }

    public static final Throwable mergeSuppressed(Throwable th, Throwable th2) {
        if (th == th2) {
            return th;
        } else {
            // The handler's failure becomes the cause and the original exception is attached as
            // suppressed.
            RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", th2);
            kotlin.ExceptionsKt.addSuppressed(runtimeException, th);
            return runtimeException;
        }
    }

}
