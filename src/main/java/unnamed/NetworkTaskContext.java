package unnamed;

/**
 * Combines the name NetworkTaskManager, a job from JobFactory and the shared dispatcher into one
 * scope.
 */
public final class NetworkTaskContext extends TaskScope {

    public NetworkTaskContext() {
        super(
                new CallContextKeyName("NetworkTaskManager").plus(JobFactory.createJob(null, 1, null)).plus(DispatcherKt.getDispatcher())
        );
    }

}
