/*
 * start and stop suspend through a Continuation, while shutdown is a plain synchronous call.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Lifecycle2 {
    void shutdown();

    Object start(Continuation continuation);

    Object stop(Continuation continuation);
}
