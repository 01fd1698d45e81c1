/*
 * Central accessors for executors. The default, background, compute and scheduled accessors
 * delegate to their classes' getInstance. The Handler-backed scheduled executor and the serial
 * executor are built new on every call around the Handler or Executor they are given.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public abstract class ExecutorFactory {
    public static Executor defaultExecutor() {
        return DefaultExecutor.getInstance();
    }

    public static Executor backgroundExecutor() {
        return BackgroundExecutor.getInstance();
    }

    public static Executor computeExecutor() {
        return ComputeExecutor.getInstance();
    }

    public static ScheduledExecutorService scheduledExecutor() {
        return SharedScheduledExecutor.getInstance();
    }

    public static ScheduledExecutorService handlerScheduledExecutor(Handler handler) {
        return new HandlerScheduledExecutor(handler);
    }

    public static Executor serialExecutor(Executor executor) {
        return new SerialExecutor(executor);
    }
}
