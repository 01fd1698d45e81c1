package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

/** Module behind CoroutineScopeFactory: a scope on the config's context and the given job. */
public final class ScopeModule {
    public static final ScopeModule INSTANCE = new ScopeModule();

    public final CoroutineScope createScope(ScopeConfig config, Job job) {
        return CoroutineScopeKt.CoroutineScope(config.getContext().plus(job));
    }
}
