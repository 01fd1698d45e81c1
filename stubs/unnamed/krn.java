// Stand-in for ktor-client's internal completion handler of attachToUserJob (a lambda, no public counterpart): when the
// caller's job fails or is cancelled, the call job is cancelled with the same message. Only what the copied code calls.
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;

public final class krn implements Function1<Throwable, Unit> {
    private final Job callJob;

    public krn(Job callJob) {
        this.callJob = callJob;
    }

    @Override
    public Unit invoke(Throwable cause) {
        if (cause != null) {
            callJob.cancel(new CancellationException(cause.getMessage()));
        }
        return Unit.INSTANCE;
    }
}
