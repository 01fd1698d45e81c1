/*
 * Gates debug and error output to the Android log, tagged "AdaptiveRendering", behind one static
 * flag. setEnabled writes the flag and isEnabled reads it through isLoggingEnabled. Every entry
 * point checks the flag first, so nothing is formatted or written while it is false. The message
 * helpers all funnel into log, while throwables go to logWarning.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.net.UnknownHostException;

public abstract class AdaptiveRenderingLog {
    public static boolean enabled;

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static boolean isEnabled() {
        return isLoggingEnabled();
    }

    public static void logDebugMessage(String message, Object... args) {
        log(null, message, false, args);
    }

    public static void logErrorMessage(String message, Object... args) {
        log(null, message, true, args);
    }

    public static void logDebug(Object source, String message, Object... args) {
        log(source, message, false, args);
    }

    public static void logError(Object source, String message, Object... args) {
        log(source, message, true, args);
    }

    public static void logWarning(Throwable throwable) {
        if (!isEnabled()) {
            return;
        }
        // Unknown-host failures are printed to standard error via printStackTrace instead of going
        // to the Android log.
        if (throwable instanceof UnknownHostException) {
            throwable.printStackTrace();
            return;
        }
        Log.w("AdaptiveRendering", throwable);
    }

    public static void logException(Throwable throwable) {
        logWarning(throwable);
    }

    public static void log(Object source, String message, boolean isError, Object... args) {
        if (isEnabled()) {
            // Formatting runs only when arguments are given, and if String.format throws, the raw
            // message is logged. For example, ("took %d ms", 12) becomes "took 12 ms".
            if (!(args == null || args.length == 0)) {
                try {
                    message = String.format(message, args);
                } catch (Throwable ignored) {
                }
            }
            if (source != null) {
                String string = source.toString();
                // A source whose toString is null or empty adds no prefix, while a source printing
                // "Decoder" gives "[Decoder] took 12 ms".
                if (!TextUtils.isEmpty(string)) {
                    message = "[" + string + "] " + message;
                }
            }
            if (isError) {
                Log.e("AdaptiveRendering", message);
            } else {
                Log.d("AdaptiveRendering", message);
            }
        }
    }

    public static boolean isLoggingEnabled() {
        return enabled;
    }
}
