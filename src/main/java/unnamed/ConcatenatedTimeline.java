package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Joins child timelines end to end. Child i's windows and periods are numbered after those of all
 * earlier children.
 */
public final class ConcatenatedTimeline extends s1 {

      public final int[] firstWindowIndices;
      public final int[] firstPeriodIndices;
      public final wnm[] timelines;
      public final Object[] uids;
      public final HashMap childIndexByUid;
      public final int periodCount;
      public final int windowCount;

    public ConcatenatedTimeline(
            wnm[] timelines,
            Object[] uids,
            dik shuffleOrder
    ) {
        super(false, shuffleOrder);
        int childCount = timelines.length;
        // timelines and uids are kept by reference, not copied. uids needs at least one entry per
        // timeline.
        this.timelines = timelines;
        this.firstWindowIndices = new int[childCount];
        this.firstPeriodIndices = new int[childCount];
        this.uids = uids;
        this.childIndexByUid = new HashMap();
        int index = 0;
        int windowCount = 0;
        int periodCount = 0;
        for (wnm timeline : timelines) {
            this.timelines[index] = timeline;
            // Offsets are running totals. Children with 2, 3 and 1 periods give firstPeriodIndices
            // [0, 2, 5] and periodCount 6.
            this.firstPeriodIndices[index] = periodCount;
            this.firstWindowIndices[index] = windowCount;
            periodCount += this.timelines[index].p();
            windowCount += this.timelines[index].i();
            // A repeated uid keeps the index of its last child.
            this.childIndexByUid.put(uids[index], index);
            index++;
        }
        this.periodCount = periodCount;
        this.windowCount = windowCount;
    }

    public ConcatenatedTimeline(
            Collection childInfos,
            dik shuffleOrder
    ) {
        // Each helper iterates childInfos separately, so timelines and uids line up only if the
        // collection yields the same order each time.
        this(timelinesOf(childInfos), uidsOf(childInfos), shuffleOrder);
    }

    public static wnm[] timelinesOf(Collection childInfos) {
        wnm[] timelines = new wnm[childInfos.size()];
        int index = 0;
        for (Object childInfo : childInfos) {
            // Every element must be an l4e, or this cast throws.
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
    public ConcatenatedTimeline copyWithShuffleOrder(dik shuffleOrder) {
        wnm[] timelineArray = new wnm[timelines.length];
        for (int i = 0; i < timelines.length; i++) {
            timelineArray[i] = new fp9(timelines[i]) {
                // One scratch window per wrapper is reused by every g call on it, so concurrent
                // calls would overwrite each other's window.
                public final wnm.c scratchWindow = new wnm.c();

                @Override
                public wnm.b g(int index, wnm.b period, boolean setIds) {
                    wnm.b result = super.g(index, period, setIds);
                    wnm.c window = super.n(result.c, this.scratchWindow);
                    if (window.f()) {
                        result.t(period.a, period.b, period.c, period.d, period.e, te.g, true);
                    } else {
                        result.f = true;
                    }
                    return result;
                }
            };
        }
        return new ConcatenatedTimeline(timelineArray, uids, shuffleOrder);
    }

    public List getTimelineList() {
        // The list is backed by timelines. It has a fixed size, and set writes through to the
        // array.
        return Arrays.asList(timelines);
    }

    @Override
    public int i() {
        return windowCount;
    }

    @Override
    public int p() {
        return periodCount;
    }

    @Override
    public wnm D(int childIndex) {
        return timelines[childIndex];
    }

    @Override
    public int A(int childIndex) {
        return firstPeriodIndices[childIndex];
    }

    @Override
    public int z(int childIndex) {
        return firstWindowIndices[childIndex];
    }

    @Override
    public int s(Object uid) {
        Integer index = (Integer) childIndexByUid.get(uid);
        // An unknown uid gives -1.
        return index == null ? -1 : index.intValue();
    }

    @Override
    public Object x(int periodIndex) {
        // This indexes uids, which holds one entry per child.
        return uids[periodIndex];
    }

    @Override
    public int t(int windowIndex) {
        return fqn.g(firstWindowIndices, windowIndex + 1, false, false);
    }

    @Override
    public int u(int periodIndex) {
        return fqn.g(firstPeriodIndices, periodIndex + 1, false, false);
    }
}
