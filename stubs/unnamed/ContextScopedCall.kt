// Stand-in for kotlinx.coroutines' internal withContextUndispatched (no public counterpart): runs the block with
// the value in the given context through the public withContext (which may dispatch); the thread-context state
// from ThreadContextState is not needed for that.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

object ContextScopedCall {
    suspend fun invokeInContext(context: CoroutineContext, value: Any?, state: Any, block: suspend (Any?) -> Unit) {
        withContext(context) { block(value) }
    }
}
