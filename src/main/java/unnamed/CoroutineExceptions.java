/*
 * Passes an uncaught coroutine exception to each handler from ExceptionHandlers.getAll() in order,
 * and stops as soon as one throws ExceptionSuccessfullyProcessed. A handler that fails with any
 * other throwable has its error merged with the original, and the merged error is reported; the
 * loop then moves on. If no handler claims the exception, the context is attached as a suppressed
 * diagnostic and the original is reported.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.DiagnosticCoroutineContextException;
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed;

public abstract class CoroutineExceptions {

    public static final void handleCoroutineException(CoroutineContext coroutineContext, Throwable exception) {
        for (kotlinx.coroutines.CoroutineExceptionHandler handler : ExceptionHandlers.getAll()) {
            try {
                // lets the checked ExceptionSuccessfullyProcessed be caught below
                if (false) {
                    throw (ExceptionSuccessfullyProcessed) null;
                }
                handler.handleException(coroutineContext, exception);
            } catch (ExceptionSuccessfullyProcessed processed) {
                return;
            } catch (final Throwable handlerException) {
                ExceptionHandlers.reportUnhandled(CoroutineExceptions2.mergeSuppressed(exception, handlerException));
            }
        }
        // Attaching the diagnostic is best effort: a failure here is swallowed so that the final
        // report still runs.
        try {
            kotlin.ExceptionsKt.addSuppressed(exception, new DiagnosticCoroutineContextException(coroutineContext));
        } catch (Throwable ignored) {
        }
        ExceptionHandlers.reportUnhandled(exception);
    }
}
