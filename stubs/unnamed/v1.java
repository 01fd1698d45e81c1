// Stand-in for RxJava 3's AbstractDirectTask (io.reactivex.rxjava3.internal.schedulers, package-private in the served
// RxJava): a scheduled task holding its Runnable, the thread running it, and its Future (FINISHED once done).
// Only the members the copied code uses.
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public abstract class v1 extends AtomicReference<Future<?>> {
    private static final long serialVersionUID = 1L;

    /** The marker future of a task that has run to its end. */
    public static final FutureTask<Void> e = new FutureTask<>(() -> { }, null);

    /** The task's Runnable. */
    public final Runnable b;

    /** Whether disposing interrupts a running task. */
    public final boolean c;

    /** The thread running the task, while it runs. */
    public Thread d;

    public v1(Runnable runnable, boolean interruptOnCancel) {
        this.b = runnable;
        this.c = interruptOnCancel;
    }
}
