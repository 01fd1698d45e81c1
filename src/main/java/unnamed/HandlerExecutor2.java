/*
 * Runs BaseScheduler work on the Handler supplied by subclasses. execute runs inline on that
 * handler's looper thread and posts otherwise. schedule posts with the delay converted to
 * milliseconds, and cancel removes pending posts. Each override calls the superclass first.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

public abstract class HandlerExecutor2 extends BaseScheduler {
    
    public abstract Handler getHandler();
    
    /**
     * A thread without a looper gets null from myLooper, so it compares unequal and work is
     * posted.
     */
    public boolean isOnHandlerThread() {
        return Looper.myLooper() == getHandler().getLooper();
    }
    
    @Override public void cancel(Runnable runnable) {
        super.cancel(runnable);
        getHandler().removeCallbacks(runnable);
    }
    
    @Override public void execute(Runnable runnable) {
        super.execute(runnable);
        if (isOnHandlerThread()) {
            // Already on the handler's thread, so run inline
            runnable.run();
        } else {
            getHandler().post(runnable);
        }
    }
    
    @Override
    public void schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        super.schedule(runnable, delay, timeUnit);
        getHandler().postDelayed(runnable, timeUnit.toMillis(delay));
    }
    
}
