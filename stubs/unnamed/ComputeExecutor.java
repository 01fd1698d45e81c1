// Stand-in for CameraX's high-priority executor (androidx.camera.core.impl.utils.executor.HighPriorityExecutor,
// package-private): one shared thread at the highest priority.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ComputeExecutor implements Executor {
    private static final ComputeExecutor INSTANCE = new ComputeExecutor();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "CameraX-camerax_high_priority");
        thread.setPriority(Thread.MAX_PRIORITY);
        return thread;
    });

    public static Executor getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
