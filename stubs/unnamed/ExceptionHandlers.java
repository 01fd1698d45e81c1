// Stand-in for kotlinx.coroutines' internal platform exception handlers and last-resort reporting; only the members the copied code calls.
package unnamed;

public final class ExceptionHandlers {
    public static Iterable<kotlinx.coroutines.CoroutineExceptionHandler> getAll() { return java.util.Collections.emptyList(); }
    public static void reportUnhandled(Throwable t) {
        Thread th = Thread.currentThread();
        th.getUncaughtExceptionHandler().uncaughtException(th, t);
    }
}
