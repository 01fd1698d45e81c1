// Stand-in for BidMachine's internal logger interface (the SDK is not served) behind its Logger facade, Logger6:
// the calls Logger6 forwards; each does nothing unless a sink overrides it.
package unnamed;

public interface LogSink {
    default void logInfo(LogMessage message) {}
    default void logMessage(Object sender, LogMessage message) {}
    default void logMessage(Object sender, String message) {}
    default void logDebug(String message) {}
    default void logWarning(LogMessage message) {}
    default void logError(Object sender, LogMessage message) {}
    default void logVerbose(String message) {}
    default void logTrace(LogMessage message) {}
    default void logWithTag(Object sender, LogMessage message) {}
    default void logTaggedMessage(Object sender, String message) {}
    default void logException(Object sender, Throwable throwable) {}
    default void logFatal(String message) {}
    default void logThrowable(Throwable throwable) {}
}
