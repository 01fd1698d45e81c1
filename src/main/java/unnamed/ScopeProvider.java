package unnamed;

import kotlinx.coroutines.Job;

public abstract class ScopeProvider implements Provider2 {
    public static Job getJob() {
        return (Job) Preconditions3.checkNotNull(ScopeRegistry.DEFAULT.currentJob());
    }
}
