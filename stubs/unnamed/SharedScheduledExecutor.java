// Stand-in for CameraX's main-thread executor (androidx.camera.core.impl.utils.executor.MainThreadExecutor,
// package-private): one shared HandlerScheduledExecutor on the main looper.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Lazily creates one main-looper scheduled executor, shared by all callers, under double-checked
 * locking.
 */
public final class SharedScheduledExecutor {
    private static volatile ScheduledExecutorService instance;

    private SharedScheduledExecutor() {}

    public static ScheduledExecutorService getInstance() {
        if (instance == null) {
            synchronized (SharedScheduledExecutor.class) {
                if (instance == null) {
                    instance = new HandlerScheduledExecutor(new Handler(Looper.getMainLooper()));
                }
            }
        }
        return instance;
    }
}
