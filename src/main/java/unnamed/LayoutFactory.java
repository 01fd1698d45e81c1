/*
 * Static builders of MediaPeriod objects that all delegate to PlayerFactory. createWithDefaults
 * swaps in defaults selected by a bit mask and then goes through create, which reorders its
 * arguments for createFromParts.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class LayoutFactory {
    /**
     * Moves the two lists and two ints ahead of start, smtpAccount and fileDescriptor to match the
     * parameter order of createFromParts.
     */
    public static final MediaPeriod create(String id, MediaSourceConfig bounds, long start, DataSourceFactory smtpAccount, SourceResolver.Builder fileDescriptor, List occupiedFrames, List field, int modifiers, int track) {
        return PlayerFactory.createFromParts(id, bounds, occupiedFrames, field, modifiers, track, start, smtpAccount, fileDescriptor);
    }

    // Fills in the arguments whose bit is set in the mask with their default values
    public static MediaPeriod createWithDefaults(String id, MediaSourceConfig config, long start, DataSourceFactory factory, SourceResolver.Builder builder, List firstList, List secondList, int maxCount, int mode, int mask, Object marker) {
        // Bits 32 and 64 replace the lists with empty ones, bit 128 lifts maxCount to
        // Integer.MAX_VALUE and bit 256 takes TrackMode's default. Mask 160 empties firstList and
        // lifts maxCount only.
        List resolvedFirst = (mask & 32) != 0 ? CollectionsKt.emptyList() : firstList;
        List resolvedSecond = (mask & 64) != 0 ? CollectionsKt.emptyList() : secondList;
        int resolvedMaxCount = maxCount;
        if ((mask & 128) != 0) {
            resolvedMaxCount = Integer.MAX_VALUE;
        }
        int resolvedMode = mode;
        if ((mask & 256) != 0) {
            resolvedMode = TrackMode.Companion.defaultValue();
        }
        return create(id, config, start, factory, builder, resolvedFirst, resolvedSecond, resolvedMaxCount, resolvedMode);
    }

    public static final MediaPeriod createFromSpec(MediaSourceSpec adaptationSetGroupSpec, long start, int modifiers, int track) {
        return PlayerFactory.createWrapped(adaptationSetGroupSpec, modifiers, track, start);
    }

    /**
     * Math.ceil works on the float widened to double, and the int cast saturates. So 2.1f gives 3,
     * out-of-range values clamp to the int limits and NaN gives 0.
     */
    public static final int ceilToInt(float f) {
        return (int) (float) Math.ceil(f);
    }
}
