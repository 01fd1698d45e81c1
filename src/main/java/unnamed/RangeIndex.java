/*
 * Declares time-keyed storage of comment bundles: adding, clearing, lookup of neighbouring keys,
 * retrieval by time and removal of earlier entries.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public interface RangeIndex {
    boolean addRange(CommentBundle commentBundle, long time);

    void clear();

    long ceilKey(long time);

    long floorKey(long time);

    ImmutableList getRanges(long time);

    void removeBefore(long time);
}
