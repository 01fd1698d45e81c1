// Stand-in for a library scheduler base; only the members the copied code calls.
package unnamed;

public abstract class BaseScheduler {
    public void cancel(Runnable runnable) {}
    public void execute(Runnable runnable) {}
    public void schedule(Runnable runnable, long delay, java.util.concurrent.TimeUnit timeUnit) {}
}
