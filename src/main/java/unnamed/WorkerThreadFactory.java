/*
 * Builds the pool's worker threads, numbering each new one and lowering its priority so it yields
 * to the main thread.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names AppExecutors' pool threads and makes them background daemon threads.
 */
public class WorkerThreadFactory implements ThreadFactory {
    /**
     * Starts at 1, so the first thread is AppExecutors-1, the second AppExecutors-2, and so on;
     * the atomic counter keeps names unique across concurrent calls.
     */
    public final AtomicInteger count = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "AppExecutors-" + count.getAndIncrement());
        thread.setDaemon(true);
        // This is NORM_PRIORITY 5 minus 1, so the priority is 4.
        thread.setPriority(Thread.NORM_PRIORITY - 1);
        return thread;
    }
}
