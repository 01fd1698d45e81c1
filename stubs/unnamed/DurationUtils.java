// Stand-in for Kotlin's Duration value-class conversion as the copied code calls it (toDuration on a Long is not callable from Java in one argument): milliseconds to the Duration's raw long.
package unnamed;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class DurationUtils {
    private DurationUtils() {}

    public static long toDuration(long millis) { return DurationKt.toDuration(millis, DurationUnit.MILLISECONDS); }
}
