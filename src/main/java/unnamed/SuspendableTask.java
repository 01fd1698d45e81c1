/*
 * Declares a task awaited by suspension, plus a factory that builds it from sink state, scope and
 * context.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendableTask {

    interface Factory {
        SuspendableTask create(AudioSinkState audioSinkState, kotlinx.coroutines.CoroutineScope channel, kotlin.coroutines.CoroutineContext scheduler);
    }

    Object awaitResult(Continuation continuation);
}
