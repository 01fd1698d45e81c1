package unnamed;

import androidx.media3.common.TrackGroup;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

/**
 * Represents an immutable array of {@link TrackGroup}s.
 */
public final class TrackGroupArray {

    /** Singleton empty instance. */
    public static final TrackGroupArray EMPTY = new TrackGroupArray();

    /** Key built from index 0. */
    public static final String GROUPS_KEY = androidx.media3.common.util.Util.intToStringMaxRadix(0);

    private static final String TAG = "TrackGroupArray";

    /** The number of groups in the array. Greater than or equal to zero. */
    public final int length;

    private final ImmutableList<TrackGroup> trackGroups;
    /**
     * Zero means not yet computed, so a list whose hash really is zero is rehashed on every call.
     * The list never changes, so the cached value stays consistent.
     */
    private int hashCodeCache;

    /**
     * @param trackGroups The groups.
     */
    public TrackGroupArray(TrackGroup... trackGroups) {
        // The copy keeps later changes to the caller's array out. ImmutableList rejects null
        // groups with a NullPointerException.
        this.trackGroups = ImmutableList.copyOf(trackGroups);
        length = trackGroups.length;
        // Duplicates are only logged; the array is still built. The check compares every pair, so
        // it is quadratic in length.
        checkDuplicates();
    }

    /**
     * Returns the group at a given index in the array.
     *
     * @param groupIndex The group index.
     * @return The group. Never null.
     */
    public TrackGroup get(int groupIndex) {
        return trackGroups.get(groupIndex);
    }

    /**
     * Returns the {@code format} of every group in the array.
     */
    public ImmutableList getTrackFormats() {
        // Lists.transform returns a lazy view, so the copy fixes a snapshot. A null format would
        // throw here.
        return ImmutableList.copyOf(Lists.transform(trackGroups, g -> g.type));
    }

    /**
     * Returns the index of a group within the array.
     *
     * @param group The group.
     * @return The index of the group, or -1 if no such
     *     group exists.
     */
    public int indexOf(TrackGroup group) {
        int index = trackGroups.indexOf(group);
        return index >= 0 ? index : -1;
    }

    private void checkDuplicates() {
        for (int i = 0; i < trackGroups.size(); i++) {
            for (int j = i + 1; j < trackGroups.size(); j++) {
                if (trackGroups.get(i).equals(trackGroups.get(j))) {
                    androidx.media3.common.util.Log.e(
                            TAG,
                            "",
                            new IllegalArgumentException(
                                    "Multiple identical TrackGroups added to one TrackGroupArray."));
                }
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        TrackGroupArray other;
        return obj != null
                && getClass() == obj.getClass()
                && length == (other = (TrackGroupArray) obj).length
                && trackGroups.equals(other.trackGroups);
    }

    @Override
    public int hashCode() {
        if (hashCodeCache == 0) {
            hashCodeCache = trackGroups.hashCode();
        }
        return hashCodeCache;
    }

    @Override
    public String toString() {
        return trackGroups.toString();
    }
}
