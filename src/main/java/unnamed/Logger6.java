/*
 * Routes every static logging call through currentLogger, which points either at the no-op sink or
 * at defaultLogger, depending on the enabled flag. Logging starts disabled, so nothing reaches
 * defaultLogger until setEnabled(true) is called. setLogger and setEnabled are the only methods
 * that reassign currentLogger, and the sink fields are volatile, so a swap made on one thread is
 * seen by logging calls on other threads.
 */
package unnamed;

/**
 * Static logging facade that forwards every call to the current {@link LogSink}.
 */
public abstract class Logger6 {

    public static volatile LogSink noOpLogger = new NoOpLogSink();
    public static volatile LogSink defaultLogger = new BidMachineLogSink("BidMachineLog");

    /**
     * Starts as the no-op sink to match enabled being false, so calls are dropped until
     * setEnabled(true).
     */
    public static volatile LogSink currentLogger = noOpLogger;

    public static void logInfo(LogMessage message) {
        currentLogger.logInfo(message);
    }

    public static void logMessage(Object sender, LogMessage message) {
        currentLogger.logMessage(sender, message);
    }

    public static void logMessage(Object sender, String message) {
        currentLogger.logMessage(sender, message);
    }

    public static void logDebug(String message) {
        currentLogger.logDebug(message);
    }

    public static void logWarning(LogMessage message) {
        currentLogger.logWarning(message);
    }

    public static void logError(Object sender, LogMessage message) {
        currentLogger.logError(sender, message);
    }

    public static void logVerbose(String message) {
        currentLogger.logVerbose(message);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Sets the sink used while logging is enabled.
     *
     * @param logger New log handler
     */
    public static void setLogger(LogSink logger) {
        defaultLogger = logger;
        // Reapplies the current flag, so a new sink takes effect at once when logging is on and
        // stays idle when it is off.
        setEnabled(enabled);
    }

    /**
     * Turns logging on or off.
     *
     * @param enabled true - if enabled
     */
    public static void setEnabled(boolean enabled) {
        Logger6.enabled = enabled;
        // Example: setLogger(x) followed by setEnabled(false) points currentLogger at noOpLogger,
        // while defaultLogger keeps x for the next setEnabled(true).
        currentLogger = Logger6.enabled ? defaultLogger : noOpLogger;
    }

    public static void logTrace(LogMessage message) {
        currentLogger.logTrace(message);
    }

    public static void logWithTag(Object sender, LogMessage message) {
        currentLogger.logWithTag(sender, message);
    }

    public static void logTaggedMessage(Object sender, String message) {
        currentLogger.logTaggedMessage(sender, message);
    }

    public static void logException(Object sender, Throwable throwable) {
        currentLogger.logException(sender, throwable);
    }

    public static void logFatal(String message) {
        currentLogger.logFatal(message);
    }

    public static void logThrowable(Throwable throwable) {
        currentLogger.logThrowable(throwable);
    }

    /**
     * Defaults to false; setEnabled is its only writer in this class.
     */
    public static boolean enabled;

}
