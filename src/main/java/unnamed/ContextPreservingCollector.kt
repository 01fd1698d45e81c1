/*
 * Wraps a flow collector so that each emit runs the inner collector's emit through
 * ContextScopedCall, using the given context and the thread state captured at construction.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

class ContextPreservingCollector(
    collector: FlowCollector<Any?>,
    private val context: CoroutineContext
) : FlowCollector<Any?> {
    private val emitter: suspend (Any?) -> Unit = { collector.emit(it) }
    private val threadState = ThreadContextState.initialThreadContext(context)

    override suspend fun emit(value: Any?) {
        ContextScopedCall.invokeInContext(context, value, threadState, emitter)
    }
}
