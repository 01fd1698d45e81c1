/*
 * Joins several child timelines into one media3 timeline. The constructor records, for each child,
 * how many windows and periods come before it, keeps the totals, and maps each child uid to its
 * position. Lookups from a global window or period index find the owning child by binary search
 * over those offset arrays. The collection constructor pulls timelines and uids out of l4e
 * elements in iteration order, so both arrays line up by position.
 */
package unnamed;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.AbstractConcatenatedTimeline;
import androidx.media3.exoplayer.source.ForwardingTimeline;
import androidx.media3.exoplayer.source.ShuffleOrder;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class ConcatenatedTimeline extends AbstractConcatenatedTimeline {

      public final int[] firstWindowIndices;
      public final int[] firstPeriodIndices;
      public final Timeline[] timelines;
      public final Object[] uids;
      public final HashMap childIndexByUid;
      public final int periodCount;
      public final int windowCount;

    public ConcatenatedTimeline(
            Timeline[] timelines,
            Object[] uids,
            ShuffleOrder shuffleOrder
    ) {
        super(false, shuffleOrder);
        int childCount = timelines.length;
        this.timelines = timelines;
        this.firstWindowIndices = new int[childCount];
        this.firstPeriodIndices = new int[childCount];
        this.uids = uids;
        this.childIndexByUid = new HashMap();
        int index = 0;
        int windowCount = 0;
        int periodCount = 0;
        // Running sums make each first index equal to the count of all earlier children. E.g.
        // window counts 2, 0, 3 give firstWindowIndices [0, 2, 2] and windowCount 5.
        for (Timeline timeline : timelines) {
            this.timelines[index] = timeline;
            this.firstPeriodIndices[index] = periodCount;
            this.firstWindowIndices[index] = windowCount;
            periodCount += this.timelines[index].getPeriodCount();
            windowCount += this.timelines[index].getWindowCount();
            // If two children share a uid, the later put overwrites the earlier one, so lookup by
            // that uid returns the last such child.
            this.childIndexByUid.put(uids[index], index);
            index++;
        }
        this.periodCount = periodCount;
        this.windowCount = windowCount;
    }

    public ConcatenatedTimeline(
            Collection childInfos,
            ShuffleOrder shuffleOrder
    ) {
        // timelinesOf and uidsOf iterate the same collection, so index i of both arrays describes
        // the same child.
        this(timelinesOf(childInfos), uidsOf(childInfos), shuffleOrder);
    }

    public static Timeline[] timelinesOf(Collection childInfos) {
        Timeline[] timelines = new Timeline[childInfos.size()];
        int index = 0;
        for (Object childInfo : childInfos) {
            timelines[index] = ((l4e) childInfo).getTimeline();
            index++;
        }
        return timelines;
    }

    public static Object[] uidsOf(Collection childInfos) {
        Object[] uids = new Object[childInfos.size()];
        int index = 0;
        for (Object childInfo : childInfos) {
            uids[index] = ((l4e) childInfo).getUid();
            index++;
        }
        return uids;
    }

    /**
     * Creates a copy of this timeline that uses the given shuffle order.
     *
     * @param shuffleOrder The new shuffle order.
     * @return A copy of this timeline with the specified <code>shuffleOrder</code>.
     */
    public ConcatenatedTimeline copyWithShuffleOrder(ShuffleOrder shuffleOrder) {
        Timeline[] timelineArray = new Timeline[timelines.length];
        for (int i = 0; i < timelines.length; i++) {
            // Each child is wrapped so that every period it returns is flagged as a placeholder.
            // Periods in live windows are also reset to have no ad playback state. The uids array
            // is shared with this timeline, not copied.
            timelineArray[i] = new ForwardingTimeline(timelines[i]) {
                // Reused for each window lookup inside getPeriod, so a wrapper should not serve
                // concurrent calls.
                public final Timeline.Window scratchWindow = new Timeline.Window();

                @Override
                public Timeline.Period getPeriod(int index, Timeline.Period period, boolean setIds) {
                    Timeline.Period result = super.getPeriod(index, period, setIds);
                    Timeline.Window window = super.getWindow(result.windowIndex, this.scratchWindow);
                    if (window.isLive()) {
                        result.set(period.id, period.uid, period.windowIndex, period.durationUs, period.positionInWindowUs, AdPlaybackState.NONE, true);
                    } else {
                        result.isPlaceholder = true;
                    }
                    return result;
                }
            };
        }
        return new ConcatenatedTimeline(timelineArray, uids, shuffleOrder);
    }

    public List getTimelineList() {
        // The list is a fixed-size view over the timelines array, not a separate copy.
        return Arrays.asList(timelines);
    }

    @Override
    public int getWindowCount() {
        return windowCount;
    }

    @Override
    public int getPeriodCount() {
        return periodCount;
    }

    @Override
    public Timeline getTimelineByChildIndex(int childIndex) {
        return timelines[childIndex];
    }

    @Override
    public int getFirstPeriodIndexByChildIndex(int childIndex) {
        return firstPeriodIndices[childIndex];
    }

    @Override
    public int getFirstWindowIndexByChildIndex(int childIndex) {
        return firstWindowIndices[childIndex];
    }

    @Override
    public int getChildIndexByChildUid(Object uid) {
        Integer index = (Integer) childIndexByUid.get(uid);
        // An unknown uid yields -1, not an exception.
        return index == null ? -1 : index.intValue();
    }

    @Override
    public Object getChildUidByChildIndex(int periodIndex) {
        // The argument is used as a child position in uids.
        return uids[periodIndex];
    }

    @Override
    public int getChildIndexByWindowIndex(int windowIndex) {
        // Searching for windowIndex + 1 with a non-inclusive floor returns the last child whose
        // first window index is at or below windowIndex, which skips empty children. With [0, 2,
        // 2], window 2 searches for 3 and lands on child 2. Window 1 finds 2, then steps back past
        // the equal entries to child 0.
        return Util.binarySearchFloor(firstWindowIndices, windowIndex + 1, false, false);
    }

    @Override
    public int getChildIndexByPeriodIndex(int periodIndex) {
        return Util.binarySearchFloor(firstPeriodIndices, periodIndex + 1, false, false);
    }
}
