package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class AppExecutors {
    public static final ThreadPoolExecutor executor;
    /**
     * Posts work to the main looper.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    static {
        WorkerThreadFactory threadFactory = new WorkerThreadFactory();
        RejectedTaskHandler rejectedTaskHandler = new RejectedTaskHandler();
        // The queue holds at most five tasks. A second thread starts only once it is full; beyond
        // that, tasks go to RejectedTaskHandler.
        LinkedBlockingQueue linkedBlockingQueue = new LinkedBlockingQueue(5);
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 2, 30L, TimeUnit.SECONDS, linkedBlockingQueue, threadFactory, rejectedTaskHandler);
        // Even the single core thread exits after 30 idle seconds, so an idle pool keeps no
        // threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
    }
}
