/*
 * Creates a one-thread background executor and a main-thread Handler. The executor's threads all
 * carry the given name and maximum priority. The handler is asynchronous from API 28 and a plain
 * main-looper Handler below that.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ThreadUtils {
    public static ThreadPoolExecutor createExecutor(String name) {
        ThreadFactory factory = r -> {
            Thread thread = new Thread(r, name);
            thread.setPriority(Thread.MAX_PRIORITY);
            return thread;
        };

        // Core size 0, maximum 1 and an unbounded queue mean tasks queue up and run one at a time
        // in order on at most one thread. That thread exits after 15 idle seconds and is recreated
        // for the next task, and submissions are not rejected while the executor runs.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                0, 1,
                15L, TimeUnit.SECONDS,
                new LinkedBlockingDeque<>(),
                factory
        );

        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    public static Handler createMainHandler() {
        // Handler.createAsync exists only from API 28; its messages are not held back by
        // synchronization barriers on the main looper.
        if (Build.VERSION.SDK_INT >= 28) {
            return AsyncHandlerCompat.createAsync(Looper.getMainLooper());
        } else {
            return new Handler(Looper.getMainLooper());
        }
    }

    /**
     * Holds the API 28 call, which is reached only after the SDK check in createMainHandler.
     */
    public abstract static class AsyncHandlerCompat {
        public static Handler createAsync(Looper looper) {
            return Handler.createAsync(looper);
        }
    }
}
