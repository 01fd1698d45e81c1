package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class ZeroValuesKt {
    public static final IntState zeroIntState = StateFactory.intStateOf(0);
    public static final LongState zeroLongState = StateFactory.longStateOf(0L);
    /**
     * A separate object from zeroLongState, though both start at 0.
     */
    public static final LongState durationState = StateFactory.longStateOf(0L);

    @NotNull
    public static final LongState getZeroLongState() {
        return zeroLongState;
    }

    @NotNull
    public static final IntState getZeroIntState() {
        return zeroIntState;
    }

    public static final long getDuration() {
        // Converts the stored long on every call.
        return DurationUtils.toDuration(durationState.getLongValue());
    }
}
