// Stand-in for kotlinx.coroutines' internal threadContextElements (no public counterpart): the count of the
// context's thread-context elements; only ContextPreservingCollector reads it, and hands it back unchanged.
package unnamed

import kotlin.coroutines.CoroutineContext

object ThreadContextState {
    fun initialThreadContext(context: CoroutineContext): Any = context.fold(0) { count, _ -> count + 1 }
}
