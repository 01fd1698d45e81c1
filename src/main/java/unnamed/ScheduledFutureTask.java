/*
 * Adapts a task to Callable so call() runs it once on the calling thread and returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Runs the wrapped Runnable as a Callable, reporting a failure before rethrowing it.
 */
public final class ScheduledFutureTask
    extends v1
    implements Callable<Void> {


    private static final long serialVersionUID = 1811839108042568751L;

    public ScheduledFutureTask(Runnable run, boolean scheduled) {
        super(run, scheduled);
    }

    @Override
    public Void call() {
        // d holds the running thread only while b runs. The finally block clears it and applies
        // lazySet(v1.e) even when run throws, before the failure is reported and rethrown.
        d = Thread.currentThread();
        try {
            try {
                b.run();
            } finally {
                lazySet(v1.e);
                d = null;
            }
        } catch (Throwable ex) {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(ex);
            throw ex;
        }
        return null;
    }
}
