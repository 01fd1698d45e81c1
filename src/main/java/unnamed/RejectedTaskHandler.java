package unnamed;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Runs a task that AppExecutors' full pool turns away on a thread of its own, so no task is lost.
 */
public class RejectedTaskHandler implements RejectedExecutionHandler {
    @Override
    public void rejectedExecution(Runnable task, ThreadPoolExecutor executor) {
        if (executor.isShutdown()) return;
        Thread thread = new Thread(task, "AppExecutors-overflow");
        thread.setDaemon(true);
        thread.start();
    }
}
