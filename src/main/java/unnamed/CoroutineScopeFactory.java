/*
 * Builds a CoroutineScope from a ScopeConfig and Job through ScopeModule; Dagger's
 * checkNotNullFromProvides throws if the module returns null.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public abstract class CoroutineScopeFactory implements dagger.internal.Provider {
    public static CoroutineScope createScope(ScopeConfig config, Job job) {
        return (CoroutineScope) dagger.internal.Preconditions.checkNotNullFromProvides(ScopeModule.INSTANCE.createScope(config, job));
    }
}
