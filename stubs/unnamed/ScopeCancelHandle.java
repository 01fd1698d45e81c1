// Stand-in for kotlinx-coroutines-rx's internal RxCancellable; only the members the copied code calls.
package unnamed;

/** Cancels the coroutine's job when the Rx subscription is disposed. */
public class ScopeCancelHandle implements io.reactivex.rxjava3.functions.Cancellable {
    private final kotlinx.coroutines.Job job;

    public ScopeCancelHandle(kotlinx.coroutines.Job job) {
        this.job = job;
    }

    @Override
    public void cancel() {
        job.cancel(null);
    }
}
