package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public abstract class CoroutineScopeFactory implements InstanceFactory {
    public static CoroutineScope createScope(ScopeConfig config, Job job) {
        // The result passes through checkNotNullFromProvides before the cast.
        return (CoroutineScope) ProvidesChecks.checkNotNullFromProvides(ScopeModule.INSTANCE.createScope(config, job));
    }
}
