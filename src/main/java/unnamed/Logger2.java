package unnamed;

import android.util.Log;

/** The player's logger: each level goes to android.util.Log under the caller's tag. */
public final class Logger2 {
    private Logger2() {}

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logVerbose(String tag, String message) {
        Log.v(tag, message);
    }
}
