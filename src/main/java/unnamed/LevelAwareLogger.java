package unnamed;

import org.slf4j.event.Level;

/**
 * This class provides ways to log with a certain level of log
 */
public interface LevelAwareLogger {

  /**
   * Tells whether logging is enabled for the given level
   *
   * @param logLevel Level of log to check, expressed in the LogLevel enum
   */
  default boolean isEnabledForLevel(Level logLevel) {
    // Dispatches on the numeric value: 0, 10, 20, 30 and 40 map to trace, debug, info, warn and
    // error. Any other value is logged and treated as disabled, so a new level needs its own case.
    // A null logLevel throws.
    switch (logLevel.toInt()) {
      case 0:
        return isTraceEnabled();
      case 10:
        return isDebugEnabled();
      case 20:
        return isInfoEnabled();
      case 30:
        return isWarnEnabled();
      case 40:
        return isErrorEnabled();
      default:
        LogWriter.log("Level [", logLevel,"] not recognized.");
        return false;
    }
  }

  /**
   * indicates whether debug logging is enabled
   */
  boolean isDebugEnabled();

  void logDebug(String message);

  /**
   * logs an error message with the specified cause.
   */
  void logErrorWithCause(String message, Throwable t);

  /**
   * indicates whether error logging is enabled
   */
  boolean isErrorEnabled();

  /**
   * indicates whether info logging is enabled
   */
  boolean isInfoEnabled();

  /**
   * indicates whether trace logging is enabled
   */
  boolean isTraceEnabled();

  /**
   * logs a warning message.
   */
  void warn(String message);

  /**
   * indicates whether warn logging is enabled
   */
  boolean isWarnEnabled();

}
