/*
 * A suspendable action plus a factory that creates one from a value, a coroutine scope and a
 * context.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendAction {

    Object run(final Continuation continuation);


    interface SuspendActionFactory {

        SuspendAction create(final Object any, final kotlinx.coroutines.CoroutineScope scope, final kotlin.coroutines.CoroutineContext dispatcher);
    }
}
