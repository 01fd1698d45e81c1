/*
 * Holds an immutable copy of a list of groups together with a duration in microseconds; EMPTY has
 * no groups and a zero duration.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class TimedItems {

    public static final TimedItems EMPTY = new TimedItems(ImmutableList.of(), 0L);

    public final ImmutableList groups;
    public final long durationUs;

    public TimedItems(List groups, long durationUs) {
        this.groups = ImmutableList.copyOf(groups);
        this.durationUs = durationUs;
    }

    /**
     * Field keys for indices 0 and 1, written as those ints in the maximum radix.
     */
    public static final String fieldIndexZero = androidx.media3.common.util.Util.intToStringMaxRadix(0);
    public static final String fieldIndexOne = androidx.media3.common.util.Util.intToStringMaxRadix(1);
}
