// Stand-in for a library logging config; only the members the copied code calls.
package unnamed;

public interface LoggingConfig {
    boolean isEnabled();
    LogLevel getLogLevel();
}
