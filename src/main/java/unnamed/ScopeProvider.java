/*
 * Returns the default registry's current job and fails with an exception when that job is null.
 */
package unnamed;

import kotlinx.coroutines.Job;

public abstract class ScopeProvider implements dagger.internal.Provider {
    public static Job getJob() {
        return (Job) dagger.internal.Preconditions.checkNotNull(ScopeRegistry.DEFAULT.currentJob());
    }
}
