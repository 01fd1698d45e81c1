package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/// Decides which logging policy applies when the logging configuration
/// changes from a previous state to a next one.
public final class LogLevelEvaluator {
    /**
     * Stateless singleton.
     */
    public static final LogLevelEvaluator INSTANCE = new LogLevelEvaluator();

    private LogLevelEvaluator() {}

    /**
     * Compares the previous and the next logging configuration.
     *
     * @param previous The previous [LoggingConfig] (or null if none)
     * @param  next    The new [LoggingConfig] to evaluate
     * @return The [LogPolicy] for this transition; a missing log level counts as ERROR
     */
    @NotNull public LogPolicy evaluate(@Nullable LoggingConfig previous,@NotNull LoggingConfig next) {
        boolean wasEnabled = previous != null && previous.isEnabled();

        if (!wasEnabled && next.isEnabled()) {
            // Logging is being newly enabled
            LogLevel level = next.getLogLevel();
            if(level == null) {
                level = LogLevel.ERROR;
            }
            return new LogPolicy.LevelOnly(level);
        } else if (wasEnabled && !next.isEnabled()) {
            // If previously enabled but now disabled, return Disabled
            return LogPolicy.Disabled.INSTANCE;
        } else if (wasEnabled && next.isEnabled()){
            // The levels are compared as given, so null and ERROR count as different. That case
            // yields LevelChange(ERROR, ERROR).
            LogLevel prevLevel = previous != null ? previous.getLogLevel() : null;

            // Still enabled, but the level changed
            if (!(prevLevel == next.getLogLevel()) ) {
                LogLevel fromLevel = previous == null ?  null : previous.getLogLevel();
                if(fromLevel == null) {
                    fromLevel = LogLevel.ERROR;
                }
                LogLevel toLevel = next.getLogLevel();
                if(toLevel == null) {
                    toLevel = LogLevel.ERROR;
                }
                return new LogPolicy.LevelChange(fromLevel, toLevel);
            }

        }

        // Also covers staying disabled, and staying enabled with the same level.
        return LogPolicy.NoChange.INSTANCE;
    }

}
