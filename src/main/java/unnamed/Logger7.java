/*
 * Sends every message through write, which formats it, appends any throwable's stack trace and
 * prints it to logcat at the given priority. The static methods all log under DEFAULT_TAG, many of
 * them as aliases of debug, warn or error. The tag methods return a Tree that logs the same way
 * under its own tag.
 */
package unnamed;

import android.util.Log;

/**
 * The app's log facade: static calls log under the app tag, tag(...) gives a logger with its own tag.
 * Messages are format strings; a throwable, when given, is logged with them.
 */
public class Logger7 {
    public static final String DEFAULT_TAG = "EasyPlex";

    /**
     * Each call builds a new Tree; forTag, withTag and getLogger are the same call under other
     * names.
     */
    public static Tree tag(String tag) { return new Tree(tag); }
    public static Tree forTag(String tag) { return tag(tag); }
    public static Tree withTag(String tag) { return tag(tag); }
    public static Tree getLogger(String tag) { return tag(tag); }

    public static void debug(String message, Object... args) { write(DEFAULT_TAG, Log.DEBUG, null, message, args); }
    public static void debug(Throwable error, String message, Object... args) { write(DEFAULT_TAG, Log.DEBUG, error, message, args); }
    public static void info(String message, Object... args) { write(DEFAULT_TAG, Log.INFO, null, message, args); }
    public static void info(Throwable error, String message, Object... args) { write(DEFAULT_TAG, Log.INFO, error, message, args); }
    public static void warn(String message, Object... args) { write(DEFAULT_TAG, Log.WARN, null, message, args); }
    public static void warn(Throwable error, String message, Object... args) { write(DEFAULT_TAG, Log.WARN, error, message, args); }
    public static void error(String message, Object... args) { write(DEFAULT_TAG, Log.ERROR, null, message, args); }
    public static void error(Throwable error, String message, Object... args) { write(DEFAULT_TAG, Log.ERROR, error, message, args); }
    /**
     * Passes a null message, so the output is an empty line followed by the stack trace.
     */
    public static void error(Throwable error) { write(DEFAULT_TAG, Log.ERROR, error, null); }
    /**
     * log and logDebug write at debug level, not at a separate level.
     */
    public static void log(String message, Object... args) { debug(message, args); }
    public static void log(Throwable error, String message, Object... args) { debug(error, message, args); }
    public static void logDebug(String message, Object... args) { debug(message, args); }
    public static void logWarning(Throwable error, String message, Object... args) { warn(error, message, args); }
    public static void warnWithCause(Throwable error, String message, Object... args) { warn(error, message, args); }
    public static void logError(Throwable error) { error(error); }
    public static void logError(Throwable error, String message, Object... args) { error(error, message, args); }
    public static void logThrowable(Throwable error, String message, Object... args) { error(error, message, args); }
    /**
     * The url goes in as an argument rather than as the format, so a "%" in it is printed
     * literally instead of being read as a format code.
     */
    public static void logStreamUrl(String url) { debug("Stream url: %s", url); }

    /** A logger with its own tag. */
    public static final class Tree {
        public final String logTag;

        /**
         * A null tag falls back to DEFAULT_TAG, so Log never receives a null tag.
         */
        public Tree(String logTag) { this.logTag = logTag == null ? DEFAULT_TAG : logTag; }

        public void log(String message, Object... args) { write(logTag, Log.DEBUG, null, message, args); }
        /**
         * Delegates to log, which writes at DEBUG priority.
         */
        public void debug(String message, Object... args) { log(message, args); }
        public void info(String message, Object... args) { write(logTag, Log.INFO, null, message, args); }
        public void warn(String message, Object... args) { write(logTag, Log.WARN, null, message, args); }
        public void warn(Throwable error, String message, Object... args) { write(logTag, Log.WARN, error, message, args); }
        public void error(String message, Object... args) { write(logTag, Log.ERROR, null, message, args); }
        public void error(Throwable error, String message, Object... args) { write(logTag, Log.ERROR, error, message, args); }
    }

    public static void write(String tag, int priority, Throwable error, String message, Object... args) {
        // The message is used as it is when there are no args, so a lone "%" in it is harmless.
        // With args it goes through String.format, so debug("Loaded %d items", 3) prints "Loaded 3
        // items", and a pattern that doesn't fit its args throws.
        String text = message == null ? "" : args == null || args.length == 0 ? message : String.format(message, args);
        // The trace goes on a new line after the message.
        if (error != null) text = text + "\n" + Log.getStackTraceString(error);
        // Log.println takes the priority as a number, which lets one method serve every level.
        Log.println(priority, tag, text);
    }
}
