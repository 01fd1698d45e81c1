package unnamed;

import android.util.Log;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Job;

public abstract class CoroutineContextFactory2 {
    /**
     * A supervisor job under the given parent, so one child's failure does not cancel its
     * siblings. Uncaught exceptions reach the handler below and are logged.
     */
    public static final CoroutineContext CoroutineExceptionHandlerWithDiagnostics(Job job) {
        CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;
        // Handler that logs uncaught exceptions with their context.
        final class LoggingExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
            LoggingExceptionHandler(CoroutineExceptionHandler.Key handlerKey) {
                super(handlerKey);
            }

            @Override
            public void handleException(CoroutineContext context, Throwable exception) {
                Log.e("CoroutineExceptionHandler", "Uncaught exception in " + context, exception);
            }
        }
        LoggingExceptionHandler handler = new LoggingExceptionHandler(key);
        return kotlinx.coroutines.SupervisorKt.SupervisorJob(job).plus(handler);
    }

    public static CoroutineContext CoroutineExceptionHandlerWithDiagnostics$default(Job job, int mask, Object marker) {
        // Bit 0 of mask selects the default, which discards the passed job and uses no parent.
        // marker is not read.
        return CoroutineExceptionHandlerWithDiagnostics((mask & 1) != 0 ? null : job);
    }
}
