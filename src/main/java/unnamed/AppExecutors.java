/*
 * Supplies one shared background thread pool and a main-thread executor. The pool has one core
 * thread, at most two threads and a queue bounded at five tasks. Every background accessor returns
 * that same pool, so all their work shares its threads and queue. mainThread posts runnables
 * through a Handler on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class AppExecutors {
    public static final ThreadPoolExecutor executor;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    static {
        WorkerThreadFactory threadFactory = new WorkerThreadFactory();
        RejectedTaskHandler rejectedTaskHandler = new RejectedTaskHandler();
        LinkedBlockingQueue linkedBlockingQueue = new LinkedBlockingQueue(5);
        // New tasks queue first. A second thread starts only once the five-slot queue is full, and
        // a task arriving when both threads are busy and the queue is full goes to
        // RejectedTaskHandler.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 2, 30L, TimeUnit.SECONDS, linkedBlockingQueue, threadFactory, rejectedTaskHandler);
        // Lets even the core thread exit after 30 idle seconds, so an idle pool holds no threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
    }

    /** The one instance the adapters and screens reach through getInstance. */
    public static final AppExecutors INSTANCE = new AppExecutors() {};

    public static AppExecutors getInstance() {
        return INSTANCE;
    }

    /** Background work (disk and network) runs on the shared pool. */
    public Executor diskIO() {
        return executor;
    }

    public Executor background() {
        return executor;
    }

    public Executor backgroundExecutor() {
        return executor;
    }

    public Executor backgroundThread() {
        return executor;
    }

    /** Posts to the main looper. */
    public Executor mainThread() {
        return mainHandler::post;
    }
}
