/*
 * Forwards static logging calls to one shared TaggedLogger, created with the tag MraidLog when the
 * class loads. Each log call passes its arguments through unchanged. The sink setter and the debug
 * and verbose checks act on that same logger, so a sink set here affects every caller.
 */
package unnamed;

public abstract class MraidLogger {

    public static final TaggedLogger logger;
    static {
        TaggedLogger taggedLogger = new TaggedLogger("MraidLog");
        logger = taggedLogger;
    }

    public static void e(String tag, Throwable throwable) {
        MraidLogger.logger.error(tag, throwable);
    }

    public static TaggedLogger.LogLevel getLogSink() {
        return MraidLogger.logger.getLogSink();
    }

    public static void i(String tag, String message, Object... args) {
        MraidLogger.logger.info(tag, message, args);
    }

    public static boolean isDebugLoggable() {
        return MraidLogger.logger.isDebugLoggable();
    }

    public static boolean isVerboseLoggable() {
        return MraidLogger.logger.isVerboseLoggable();
    }

    public static void setLogSink(TaggedLogger.LogLevel logLevel) {
        MraidLogger.logger.setLogSink(logLevel);
    }

    public static void v(String tag, String message, Object... args) {
        MraidLogger.logger.verbose(tag, message, args);
    }

    public static void w(String tag, String message, Object... args) {
        MraidLogger.logger.warn(tag, message, args);
    }
}
