// Stand-in for the tracing library's current execution context (renamed library internal; no tracing SDK is
// served): wrap() hands the task back as it is, so nothing is carried over to the new thread.
package unnamed;

public final class ExecutionContext {
    private static final ExecutionContext ROOT = new ExecutionContext();

    public static ExecutionContext current() {
        return ROOT;
    }

    public Runnable wrap(Runnable runnable) {
        return runnable;
    }
}
