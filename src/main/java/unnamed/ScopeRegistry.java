/*
 * Each currentJob call returns a fresh parentless SupervisorJob, so no two callers share a job.
 */
package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/** Hands out the job ScopeProvider provides. */
public final class ScopeRegistry {
    public static final ScopeRegistry DEFAULT = new ScopeRegistry();

    public final Job currentJob() {
        return SupervisorKt.SupervisorJob(null);
    }
}
