// Stand-in for kotlinx-coroutines-rx's internal RxCancellable; only the members the copied code calls.
package unnamed;

public class ScopeCancelHandle {
    public ScopeCancelHandle(kotlinx.coroutines.Job job) {}
}
