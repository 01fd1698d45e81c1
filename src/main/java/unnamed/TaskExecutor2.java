package unnamed;

import java.io.Closeable;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

/**
 * Interface for executing and shutting down a set of tasks.
 */
public interface TaskExecutor2 extends Closeable {

    /**
     * Execute the given {@code tasks}.
     *
     * @param tasks The tasks to execute
     * @return Completion of the given tasks
     */
    Completion invokeAll(
            Collection tasks
    );

    /**
     * Shutdown the execution
     *
     * @return Completion that is completed when executor shutdown is done
     */
    Completion shutdown();

    /**
     * The method will shut down the executor with 10 seconds timeout. Use {@code
     * shutdown} if it is necessary to chain actions after executor's shutdown.
     */
    @Override
    default void close() {
        // Blocks the calling thread for at most ten seconds waiting on shutdown; nothing further
        // is done here once that time passes.
        shutdown().await(10, TimeUnit.SECONDS);
    }
}
