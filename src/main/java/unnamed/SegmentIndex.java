/*
 * Maps segment numbers to start times, durations and URLs, and times back to numbers. The
 * availability methods take the period duration and time-shift buffer depth to bound which
 * segments exist.
 */
package unnamed;

public interface SegmentIndex {

    boolean isExplicit();

    SegmentUri getSegmentUrl(long sequence);

    long getTimeUs(long segmentNum);

    long getSegmentNum(long timeUs, long periodDurationUs);

    long getDurationUs(long segmentNum, long periodDurationUs);

    long getFirstSegmentNum();

    long getFirstAvailableSegmentNum(long periodDurationUs, long timeShiftBufferDepthUs);

    long getAvailableSegmentCount(long periodDurationUs, long timeShiftBufferDepthUs);

    long getNextSegmentAvailableTimeUs(long periodDurationUs, long mediaSegmentInitialStartTimeUs);

    long getSegmentCount(long periodDurationUs);
}
