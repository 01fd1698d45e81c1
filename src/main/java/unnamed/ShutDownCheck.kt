/*
 * A suspend predicate that is true only when the lifecycle state is identical to ShutDown.
 */
package unnamed

internal class ShutDownCheck : suspend (SessionController.LifecycleState) -> Boolean {
    override suspend fun invoke(lifecycleState: SessionController.LifecycleState): Boolean {
        if (lifecycleState === SessionController.LifecycleState.ShutDown) return true
        return false
    }
}
