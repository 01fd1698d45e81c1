package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

/** Context helpers of the copied coroutine code; only what its callers use. */
public abstract class CoroutineContexts {

    /**
     * Finds the ThreadLocalCoroutine among the caller frames of an undispatched continuation and
     * has it keep the thread-context value to restore; null when there is none.
     */
    public static ThreadLocalCoroutine updateUndispatchedCompletion(Continuation continuation, CoroutineContext context, Object oldValue) {
        if (!(continuation instanceof CoroutineStackFrame)) {
            return null;
        }
        // Only contexts marked by a ThreadLocalCoroutine can have one among the callers.
        if (context.get(ThreadLocalMarker.INSTANCE) == null) {
            return null;
        }
        ThreadLocalCoroutine completion = undispatchedCompletion((CoroutineStackFrame) continuation);
        if (completion != null) {
            completion.saveThreadLocal(context, oldValue);
        }
        return completion;
    }

    // Walks up the caller frames; a dispatched coroutine ends the search.
    public static ThreadLocalCoroutine undispatchedCompletion(CoroutineStackFrame frame) {
        while (!(frame instanceof kotlinx.coroutines.DispatchedCoroutine)) {
            frame = frame.getCallerFrame();
            if (frame == null) {
                return null;
            }
            if (frame instanceof ThreadLocalCoroutine) {
                return (ThreadLocalCoroutine) frame;
            }
        }
        return null;
    }
}
