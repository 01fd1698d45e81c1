// Stand-in for a library main-looper task executor; only the members the copied code calls.
package unnamed;

public class DefaultTaskExecutor implements TaskExecutor {
    private final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
    @Override public void cancel(Runnable runnable) { handler.removeCallbacks(runnable); }
    @Override public void execute(Runnable runnable) { handler.post(runnable); }
    @Override public void schedule(Runnable runnable, long delayMs) { handler.postDelayed(runnable, delayMs); }
}
