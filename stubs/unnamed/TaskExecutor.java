// Stand-in for a library main-thread task executor; only the members the copied code calls.
package unnamed;

public interface TaskExecutor {
    void cancel(Runnable runnable);
    void execute(Runnable runnable);
    void schedule(Runnable runnable, long delayMs);
}
