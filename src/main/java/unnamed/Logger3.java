package unnamed;

import android.util.Log;

/**
 * Tag-first log calls, straight to logcat.
 */
public final class Logger3 {
    public static void debug(String tag, String message) { Log.d(tag, message); }
    public static void error(String tag, String message) { Log.e(tag, message); }
}
