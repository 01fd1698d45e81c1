/*
 * Static helpers that forward runnables to one shared TaskExecutor, post callback delivery as a
 * task, and name View visibility constants.
 */
package unnamed;

import android.view.View;

public abstract class TaskUtils{
    public static final TaskExecutor mainExecutor = new DefaultTaskExecutor();

    public static void deliverEvent(ResultCallback callback, Object value) {
        callback.execute(value);
    }

    public static void cancelTask(final Runnable runnable) {
        mainExecutor.cancel(runnable);
    }

    public static void executeTask(final Runnable runnable){
        mainExecutor.execute(runnable);
    }

    public static void scheduleTask(final Runnable runnable, final long delayMs){
        mainExecutor.schedule(runnable, delayMs);
    }

    public static void postEvent(Object value, ResultCallback callback) {
        // A null callback queues nothing; otherwise the value is captured and delivered from a
        // task handed to TaskRunner rather than called directly.
        if (callback == null) {
            return;
        }
        TaskRunner.execute(new Task2() {
            @Override
            public void run() {
                TaskUtils.deliverEvent(callback, value);
            }
        });
    }

    public static String visibilityName(int visibility) {
        // For example, View.GONE (8) returns GONE; any value other than the three constants
        // returns unknown.
        if(visibility == View.VISIBLE) return "VISIBLE";
        if(visibility == View.INVISIBLE) return "INVISIBLE";
        if(visibility == View.GONE) return "GONE";
        return "unknown";
    }
}
