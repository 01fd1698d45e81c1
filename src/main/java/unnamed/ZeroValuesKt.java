/*
 * Holds three shared Compose snapshot states that start at zero, with getters for two of them and
 * a converted read of the third.
 */
package unnamed;

import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.LongState;
import androidx.compose.runtime.IntState;
import org.jetbrains.annotations.NotNull;

public abstract class ZeroValuesKt {
    public static final IntState zeroIntState = SnapshotIntStateKt.mutableIntStateOf(0);
    public static final LongState zeroLongState = SnapshotLongStateKt.mutableLongStateOf(0L);
    public static final LongState durationState = SnapshotLongStateKt.mutableLongStateOf(0L);

    @NotNull
    public static final LongState getZeroLongState() {
        return zeroLongState;
    }

    @NotNull
    public static final IntState getZeroIntState() {
        return zeroIntState;
    }

    public static final long getDuration() {
        // Reads durationState's current value, which is 0L until written, and converts it through
        // DurationUtils.toDuration.
        return DurationUtils.toDuration(durationState.getLongValue());
    }
}
