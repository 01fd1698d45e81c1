/*
 * Caches the main Looper thread's id once, at class load. If that lookup throws, the id stays -1.
 */
package unnamed;

import android.os.Looper;

public abstract class MainThread {
    public static final long mainThreadId;

    static {
        long threadId = -1L;
        try {
            threadId = Looper.getMainLooper().getThread().getId();
        } catch (Exception ignored) {
        }
        mainThreadId = threadId;
    }

    public static final long getMainThreadId() {
        return mainThreadId;
    }
}
