/*
 * Task scope on the IO dispatcher with its own new Job and the coroutine name NetworkTaskManager.
 */
package unnamed;

public final class NetworkTaskContext extends TaskScope {

    public NetworkTaskContext() {
        super(
                new kotlinx.coroutines.CoroutineName("NetworkTaskManager").plus(kotlinx.coroutines.JobKt.Job((kotlinx.coroutines.Job) null)).plus(kotlinx.coroutines.Dispatchers.getIO())
        );
    }

}
