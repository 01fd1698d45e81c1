/*
 * Logging facade whose five level methods all have empty bodies, so the tag and message are
 * ignored and nothing is written.
 */
package unnamed;

public abstract class SilentLog {

    public static void logVerbose(String tag, String message) {
    }

    public static void logDebug(String tag, String message) {
    }

    public static void logInfo(String tag, String message) {
    }

    public static void logWarning(String tag, String message) {
    }

    public static void logError(String tag, String message) {
    }
}
