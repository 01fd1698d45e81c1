/*
 * Coroutine dispatcher that runs work on one CoroutineScheduler, built in the constructor from the
 * pool sizes, keep-alive time and name, and also returned as its Executor.
 */
package unnamed;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.scheduling.CoroutineScheduler;

public abstract class SchedulerDispatcher extends kotlinx.coroutines.ExecutorCoroutineDispatcher {

    public CoroutineScheduler scheduler;
    public final int corePoolSize;
    public final String schedulerName;
    public final int maxPoolSize;
    public final long idleWorkerKeepAliveNs;

    public SchedulerDispatcher(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, String name) {
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.idleWorkerKeepAliveNs = idleWorkerKeepAliveNs;
        this.schedulerName = name;
        // The four fields must be assigned first, since createScheduler reads them.
        this.scheduler = createScheduler();
    }

    /**
     * Each call builds a fresh scheduler; only the one from the constructor is stored in the
     * field.
     */
    public final CoroutineScheduler createScheduler() {
        return new CoroutineScheduler(this.corePoolSize, this.maxPoolSize, this.idleWorkerKeepAliveNs, this.schedulerName);
    }

    public final void dispatchInternal(Runnable runnable, boolean blocking, boolean tailDispatch) {
        // Passes both flags through as given, whereas dispatch and dispatchYield always pass false
        // as the second.
        this.scheduler.dispatch(runnable, blocking, tailDispatch);
    }

    @Override
    public Executor getExecutor() {
        // The scheduler itself is the Executor, so work submitted there shares the same pool.
        return this.scheduler;
    }

    @Override
    public void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        // dispatch and dispatchYield differ only in the third argument passed, false here.
        this.scheduler.dispatch(runnable, false, false);
    }

    @Override
    public void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        // Same call as in dispatch, but with the third argument true.
        this.scheduler.dispatch(runnable, false, true);
    }
}
