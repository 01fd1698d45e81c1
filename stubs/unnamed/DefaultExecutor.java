// Stand-in for CameraX's direct executor (androidx.camera.core.impl.utils.executor.DirectExecutor, package-private):
// runs each task at once on the calling thread.
package unnamed;

import java.util.concurrent.Executor;

public final class DefaultExecutor implements Executor {
    private static final DefaultExecutor INSTANCE = new DefaultExecutor();

    public static Executor getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
