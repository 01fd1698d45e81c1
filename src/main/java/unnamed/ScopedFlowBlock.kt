/*
 * Adapts a two-argument suspend block into a one-argument suspend function by binding the session
 * handle up front.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class ScopedFlowBlock(
    private val block: suspend (CoroutineScope, SessionHandle) -> Any?,
    private val argument: SessionHandle
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        block(scope, argument)
    }
}
