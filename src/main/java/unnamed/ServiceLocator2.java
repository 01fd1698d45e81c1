/*
 * Static accessors that return the default logger, clock and scheduler providers from their shared
 * instances.
 */
package unnamed;

public abstract class ServiceLocator2 {

    public static final LoggerProvider getLoggerProvider() {
        return DefaultLoggerProvider.Companion.getInstance();
    }

    public static final ClockProvider getClockProvider() {
        return IndexUtils.getDefaultClockProvider();
    }

    public static final SchedulerProvider getSchedulerProvider$library_release() {
        return DefaultSchedulerProvider.Companion.getInstance();
    }
}
