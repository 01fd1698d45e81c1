package unnamed;

import android.util.Log;

/** Base of the 3DS SDK loggers: a shared on/off switch, the install id and logger name, and log calls. */
public class BaseLogger {
    public static boolean loggingEnabled;
    public static String installId;
    public static String loggerName;

    public LoggerSession createSession() {
        return new LoggerSession();
    }

    public void reset() {}

    public final void info(String tag, String message, String extra) {
        if (!loggingEnabled) {
            return;
        }
        Log.i(tag, message);
    }

    public final void warn(String tag, String message, String extra) {
        if (!loggingEnabled) {
            return;
        }
        Log.w(tag, message);
    }
}
