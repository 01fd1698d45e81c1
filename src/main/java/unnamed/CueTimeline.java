package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.util.ArrayList;

/**
 * A list of {@link CommentBundle CommentBundles} sorted by start time, with time-based queries.
 *
 * <p>Entries with an equal start time are kept in insertion order. An end time of
 * {@code -9223372036854775807L} means the entry has no end.
 */
public final class CueTimeline implements RangeIndex {
    /**
     * Kept sorted by startTime, ascending; entries with equal start times stay in insertion order.
     * Every query below relies on this ordering.
     */
    public final ArrayList<CommentBundle> cues;

    public CueTimeline() {
        this.cues = new ArrayList<>();
    }

    @Override
    public boolean addRange(CommentBundle range, long oldBufferedEndMs) {
        // The no-end value is rejected as a start time, because start times are compared as plain
        // numbers.
        com.google.common.base.Preconditions.checkArgument(range.startTime != -9223372036854775807L);
        // An entry is current when it covers oldBufferedEndMs: it starts at or before that time,
        // and it either has no end or ends after it.
        boolean hasCurrentCue = range.startTime <= oldBufferedEndMs &&
                (range.endTime == -9223372036854775807L || oldBufferedEndMs < range.endTime);

        // Scans from the end, so appending entries in start-time order stops at the first
        // comparison.
        for (int i = cues.size() - 1; i >= 0; i--) {
            if (range.startTime >= cues.get(i).startTime) {
                // Insert after any entries with an equal start time so as to be sorted in
                // insertion order.
                cues.add(i + 1, range);
                return hasCurrentCue;
            }
            if (cues.get(i).startTime <= oldBufferedEndMs) {
                // A later-starting entry has already started, so this one is not current.
                hasCurrentCue = false;
            }
        }

        // Reached only when the list is empty or every existing entry starts after the new one.
        cues.add(0, range);
        return hasCurrentCue;
    }

    @Override
    public long floorKey(long key) {
        // Returns the first time after key at which the active entry changes, or Long.MIN_VALUE if
        // there is none. With [0,100) and [200,300): key 50 gives 100, key 150 gives 200, key 250
        // gives 300, and key 350 gives Long.MIN_VALUE.
        if (cues.isEmpty()) {
            return Long.MIN_VALUE;
        }

        if (key < cues.get(0).startTime) {
            // Return start time of the first entry if key is before it.
            return cues.get(0).startTime;
        }

        // Look for the entry starting after key.
        for (int i = 1; i < cues.size(); i++) {
            CommentBundle range = cues.get(i);
            if (key < range.startTime) {
                // Return the previous entry's end time if it lies between key and this entry's start.
                long endTime = cues.get(i - 1).endTime;

                if (endTime != -9223372036854775807L && endTime > key && endTime < range.startTime) {
                    return endTime;
                }

                // Otherwise return the start time of this entry.
                return range.startTime;
            }
        }

        // Prioritize returning the last end time.
        long endTime = Iterables.getLast(cues).endTime;
        if (endTime != -9223372036854775807L && key < endTime) {
            return endTime;
        }

        return Long.MIN_VALUE;
    }

    @Override
    public long ceilKey(long key) {
        // Returns the last time at or before key at which the active entry changed. With [0,100)
        // and [200,300): key 50 gives 0, key 150 gives 100, key 250 gives 200, and key 350 gives
        // 300. Empty lists and keys before the first start return the no-end value.
        if (cues.isEmpty() || key < cues.get(0).startTime) {
            return -9223372036854775807L;
        }

        // Look for the entry starting at or before key.
        for (int i = 1; i < cues.size(); i++) {
            long startTime = cues.get(i).startTime;
            if (key == startTime) {
                return startTime;
            }

            if (key < startTime) {
                CommentBundle range = cues.get(i - 1);

                long endTime = range.endTime;
                if (endTime != -9223372036854775807L && endTime <= key) {
                    // The previous entry has already ended at key.
                    return endTime;
                }

                // Otherwise return the start time of the previous entry.
                return range.startTime;
            }
        }

        // Prioritize returning the last end time.
        CommentBundle last = Iterables.getLast(cues);
        long endTime = last.endTime;
        if (endTime != -9223372036854775807L && key >= endTime) {
            return endTime;
        }

        return last.startTime;
    }

    @Override
    public ImmutableList getRanges(long key) {
        int lookupIndex = indexAfterTime(key);
        if (lookupIndex == 0) {
            // All entries are located after the provided key.
            return ImmutableList.of();
        }

        // The pre-decrement selects the last entry starting at or before key.
        CommentBundle range = cues.get(--lookupIndex);

        if (range.endTime == -9223372036854775807L || key < range.endTime) {
            return range.cues;
        } else {
            return ImmutableList.of();
        }
    }

    @Override
    public void removeBefore(long key) {
        int lookupIndex = indexAfterTime(key);
        if (lookupIndex == 0) {
            return;
        }

        CommentBundle bundle = cues.get(lookupIndex - 1);
        // The entry covering key is kept. Only entries that ended strictly before key are dropped.
        // With [0,100) and [200,300): key 150 removes the first entry, key 100 removes nothing,
        // and key 250 removes the first entry.
        if (bundle.endTime != -9223372036854775807L && bundle.endTime < key) {
            // Keep entries *after* the one for the lookup time.
        } else {
            // Keep entries *including* the one for the lookup time.
            lookupIndex--;
        }

        cues.subList(0, lookupIndex).clear();
    }

    @Override
    public void clear() {
        cues.clear();
    }

    /** Returns the index of the first entry starting after {@code time}, or the size if there is none. */
    public final int indexAfterTime(long time) {
        // Linear scan, so the cost grows with the number of stored entries.
        for (int i = 0; i < cues.size(); i++) {
            if (time < cues.get(i).startTime) {
                return i;
            }
        }

        return cues.size();
    }
}
