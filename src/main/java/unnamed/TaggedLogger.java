package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Logger.
 * <ul>
 * <li>logging level used to determine whether the message should be logged.</li>
 * <li>If subscriber subscribed to messages it receives all messages defined by it's level.</li>
 * </ul>
 */
public class TaggedLogger {

  /**
   * Log levels.
   */
  public enum LogLevel {
    /**
     * A higher value means more severe. A message is printed when its value is at least the
     * current level's, and none(5) suppresses all output.
     */
    debug(1),
    info(2),
    warning(3),
    error(4),
    none(5);

    // numeric level value
    private final int value;

    LogLevel(int value) {
      this.value = value;
    }

    /**
     * Get numeric value of the level.
     *
     * @return numeric level
     */
    public int getValue() {
      return value;
    }
  }

  /**
   * Log level.
   */
  public static LogLevel level = LogLevel.error;

  // tag to identify module
  public final String tag;

  // message subscribers
  public final List listeners;

  /**
   * Creates empty logger with specified tag.
   *
   * @param tag The tag for identify module in the log
   */
  public TaggedLogger(String tag) {
    this.tag = tag;
    // Copy-on-write lets listeners be added or removed while another thread iterates them.
    listeners = new CopyOnWriteArrayList<>();
  }

  /**
   * Create formatted message with tag.
   *
   * @param tag message tag
   * @param message message
   * @return formatted message
   */
  public static String withTag(String tag, String message) {
    return String.format("[%s] %s", tag, message);
  }

  /**
   * Format message with tag.
   *
   * @param tag message tag
   * @param message message
   * @param args format arguments
   * @return formatted message
   */
  public static String format(String tag, String message, Object... args) {
    message = withTag(tag, message);

    // apply formatting
    if (args != null && args.length > 0) {
      try {
        message = String.format(message, args);
      } catch (Throwable ex) {
      }
    }
    return message;
  }

  /**
   * Process message logging.
   *
   * @param level log message level
   * @param tag message tag
   * @param message message to log
   * @param args message arguments
   */
  public final void log(LogLevel level, String tag, String message, Object... args) {
    // log only non empty messages
    if (message != null && !TextUtils.isEmpty(message)) {
      // should log this message
      boolean isLog = isLevelEnabled(level);
      // has subscribers
      boolean hasListeners = hasListeners();
      // have something to do
      if (isLog || hasListeners) {
        // add formatting
        message = format(tag, message, args);
        // log message to the output
        if (isLog) {
          // Formatting runs once and the same string is passed to both outputs.
          printLog(level, message);
        }
        // also send logs to listeners
        if (hasListeners) {
          notifyListeners(level, message);
        }
      }
    }
  }

  public final void printLog(LogLevel level, String message) {
    switch (level) {
      case debug:
        Log.d(tag, message);
        break;
      case info:
        Log.i(tag, message);
        break;
      case error:
        Log.e(tag, message);
        break;
      case warning:
        Log.w(tag, message);
        break;
    }
  }

  /**
   * Listeners cannot be notified: a registered listener is checked and then a
   * NullPointerException is thrown.
   *
   * @param logLevel message log level
   * @param message log message
   */
  public final void notifyListeners(LogLevel logLevel, String message) {
    Iterator iterator = listeners.iterator();
    if (iterator.hasNext()) {
      LogListeners.requireListener(iterator.next());
      throw null;
    }
  }

  /**
   * Whether the log level is able to be logged.
   *
   * @param logLevel check level
   * @return {@code true} - if level can be logged. {@code false} otherwise
   */
  public final boolean isLevelEnabled(LogLevel logLevel) {
    // A null level disables printing. At warning(3), error(4) passes and debug(1) does not.
    return level != null && level.getValue() <= logLevel.getValue();
  }

  /**
   * Whether the message listeners exists.
   *
   * @return {@code true} - if has listeners. {@code false} - otherwise
   */
  public final boolean hasListeners() {
    return !listeners.isEmpty();
  }

  /**
   * Whether the log level is able to be logged or message listeners exists.
   *
   * @param logLevel check level
   * @return {@code true} - if level can be logged or message listeners exists. {@code false} -
   * otherwise
   */
  public final boolean isLoggable(LogLevel logLevel) {
    // Returns true whenever any listener exists, even if the level filters the message out.
    return isLevelEnabled(logLevel) || hasListeners();
  }

  /**
   * Whether message with supplied debug logging level will be shown.
   *
   * @return {@code true} - allow debug logging. {@code false} - otherwise
   */
  public boolean isDebugEnabled() {
    return isLoggable(LogLevel.debug);
  }

  /**
   * Whether message with supplied error logging level will be shown.
   *
   * @return {@code true} - allow error logging. {@code false} - otherwise
   */
  public boolean isErrorEnabled() {
    return isLoggable(LogLevel.error);
  }

  /**
   * Log message with debug level.
   *
   * @param message message to log
   * @param args message arguments
   */
  public void debug2(String method, String message, Object... args) {
    log(LogLevel.debug, method, message, args);
  }

  /**
   * Log message with error level and specified tag.
   *
   * @param message message to log
   * @param args message arguments
   */
  public void error2(String method, String message, Object... args) {
    log(LogLevel.error, method, message, args);
  }

  /** Log exception with error logging level. */
  public void logException(String method, Throwable exception) {
    // Only exception.toString() is logged, without the stack trace.
    log(LogLevel.error, method, exception.toString());
  }

  /**
   * Return the logging level.
   *
   * @return logging level
   */
  public LogLevel getLevel() {
    return level;
  }

  /**
   * Change logging level.
   *
   * @param newLevel new logging level
   */
  public void setLevel(LogLevel newLevel) {
    // The change is always written with Log.d, whatever the current level.
    Log.d(
        tag, String.format("Changing logging level. From: %s, To: %s", TaggedLogger.level, newLevel));
    TaggedLogger.level = newLevel;
  }

  /**
   * Log message with warning level.
   *
   * @param message message to log
   * @param args message arguments
   */
  public void warning2(String method, String message, Object... args) {
    log(LogLevel.warning, method, message, args);
  }
}
