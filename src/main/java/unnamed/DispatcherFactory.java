/*
 * Builds OkHttp dispatchers on a cached thread pool whose threads are named with a prefix. When
 * useNamedThreads is set, each new thread wraps its task in the ExecutionContext that is current
 * on the thread creating it.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;

public abstract class DispatcherFactory {

    /**
     * The flag is read on each newThreadFactory call, so changing it affects only factories made
     * after the change.
     */
    public static boolean useNamedThreads = false;

    public static NamedThreadFactory newThreadFactory(String prefix) {
        if (useNamedThreads) {
            return new NamedThreadFactory(prefix, runnable -> Executors.defaultThreadFactory().newThread(ExecutionContext.current().wrap(runnable)));
        }
        return new NamedThreadFactory(prefix);
    }

    public static Dispatcher createDispatcher () {
        // Cached pool: no core threads, no size limit, idle threads end after 60 seconds.
        SynchronousQueue<Runnable> executorQueue = new SynchronousQueue<>();
        // A SynchronousQueue stores no tasks. Each submission either goes to an idle thread or
        // starts a new one.
        ThreadPoolExecutor executorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
                executorQueue, DispatcherFactory.newThreadFactory("okhttp-dispatch"));

        return new Dispatcher(executorService);
    }
}
