package unnamed;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;

public abstract class SchedulerDispatcher extends kotlinx.coroutines.k {

    public WorkerScheduler scheduler;
    public final int corePoolSize;
    public final String schedulerName;
    public final int maxPoolSize;
    public final long idleWorkerKeepAliveNs;

    public SchedulerDispatcher(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, String name) {
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.idleWorkerKeepAliveNs = idleWorkerKeepAliveNs;
        this.schedulerName = name;
        // Runs last because createScheduler reads all four fields assigned above.
        this.scheduler = createScheduler();
    }

    public final WorkerScheduler createScheduler() {
        return new WorkerScheduler(this.corePoolSize, this.maxPoolSize, this.idleWorkerKeepAliveNs, this.schedulerName);
    }

    public final void dispatchInternal(Runnable runnable, boolean z, boolean z2) {
        this.scheduler.dispatch(runnable, z, z2);
    }

    @Override
    public Executor O() {
        return this.scheduler;
    }

    @Override
    public void o(CoroutineContext coroutineContext, Runnable runnable) {
        // o and w differ only in the third argument passed, false here.
        WorkerScheduler.dispatchWithDefaults(this.scheduler, runnable, false,false, 6, null);
    }

    @Override
    public void w(CoroutineContext coroutineContext, Runnable runnable) {
        // Same call as in o, but with the third argument true.
        WorkerScheduler.dispatchWithDefaults(this.scheduler,runnable, false, true, 2, null);
    }
}
