/*
 * Measures, along one axis, the space that a run and the anchors chained to it need inside a
 * parent container. computeOffset picks its case from which parent edges the owner's start and end
 * attach to. It then has computeMaxBound walk forward from the start and computeMinBound walk
 * backward from the end, adding sizes and margins along each anchor's dependents. Each node also
 * records its owner, the children added after it, a depth and a creation serial.
 */
package unnamed;

import java.util.ArrayList;

public class TimelineNode {
    public RunNode owner = null;

    /**
     * Starts as the owner and then follows the most recent addChild.
     */
    public RunNode lastChild = null;

    public ArrayList<RunNode> children = new ArrayList<>();

    public int pendingCount = 0;


    public int depth=0;

    public int serial=0;

    /**
     * Static, so serials count up across every TimelineNode created, giving each one a distinct
     * number in creation order.
     */
    public static int serialCounter =0 ;

    public boolean resolved=false;


    public TimelineNode(RunNode wrapper, int childrenDepth) {

        serial = serialCounter++;
        owner = wrapper;
        lastChild  =wrapper;
        depth = childrenDepth;
    }


    public void addChild(RunNode child){
        children.add(child);
        lastChild = child;
    }

    /**
     * Returns 0 when the owner does not run along the given axis. Worked case with only the start
     * tied to the parent edge, start margin 8, size 100, end margin 0 and no dependents:
     * computeMaxBound(start, 8) reaches the end with 108, so the result is max(108, 8 + 100) =
     * 108.
     */
    public long computeOffset(ContainerWidget parent, int axis) {
        // axis 0 uses the horizontal run, any other value the vertical one
        if (owner instanceof ChainNode) {
            ChainNode chain = (ChainNode) owner;
            if (chain.orientation != axis) return 0;
        } else if (axis == 0) {
            if (!(owner instanceof HorizontalNode)) return 0;
        } else {
            if (!(owner instanceof VerticalNode)) return 0;
        }

        AnchorNode startAnchor = axis == 0 ? parent.horizontalRun.start : parent.verticalRun.start;
        AnchorNode endAnchor = axis == 0 ? parent.horizontalRun.end : parent.verticalRun.end;
        boolean hasStart = owner.start.targets.contains(startAnchor);
        boolean hasEnd = owner.end.targets.contains(endAnchor);

        long size = owner.size();

        // With both edges attached, the spans on each side are weighted by the widget's bias. For
        // example, spans of 20 and 20 with bias 0.5 give length 20/0.5 + 20/0.5 = 80, and the
        // result is 40 + size + 40 plus the start margin minus the end margin. With a bias of 0 or
        // less, length stays 0.
        if (hasStart && hasEnd) {
            long leftBound = computeMaxBound(owner.start, 0);
            long rightBound = computeMinBound(owner.end, 0);
            long leftSpan = (leftBound - size);
            if (leftSpan >= -owner.end.margin) leftSpan += owner.end.margin;
            long rightSpan = (-rightBound - size - owner.start.margin);
            if (rightSpan >= owner.start.margin) rightSpan -= owner.start.margin;
            float bias = owner.widget.getBias(axis);
            long length = 0;
            if (bias > 0.0f) length += (long) ((rightSpan / bias) + (leftSpan / (1.0f - bias)));
            return (long)(length * bias + 0.5f) + size + (long)(length * (1 - bias) + 0.5f) + owner.start.margin - owner.end.margin;
        } else if (hasStart) {
            long bound = computeMaxBound(owner.start, owner.start.margin);
            return Math.max(bound, (owner.start.margin + size));
        } else if (hasEnd) {
            long bound = -computeMinBound(owner.end, owner.end.margin);
            return Math.max(bound, (-owner.end.margin + size));
        }
        // Neither edge is tied to the parent, so only the owner's own margins and size count.
        return owner.start.margin + owner.size() - owner.end.margin;
    }

    /**
     * Walks backward. Each dependent anchor on another run is explored with its margin added, and
     * at a run's end the walk jumps to that run's start with the size subtracted; the smallest
     * value reached wins. An anchor on a HelperNode stops the walk and returns value unchanged.
     */
    public final long computeMinBound(AnchorNode anchor, long value) {
        if (anchor.run instanceof HelperNode) return value;
        long minBound = value;
        final RunNode target = anchor.run;
        int dependents = anchor.dependencies.size();
        for (int i = 0; i < dependents; i++) {
            Dependency dependentCyclic = (Dependency) anchor.dependencies.get(i);
            if (dependentCyclic instanceof AnchorNode) {
                AnchorNode dependent = (AnchorNode) dependentCyclic;
                // Skips anchors of the same run, since the start/end step below already covers
                // that relation.
                if (dependent.run != target) {
                    long resultDep = computeMinBound(dependent, dependent.margin + value);
                    minBound = Math.min(minBound, resultDep);
                }
            }
        }
        if (anchor == target.end) {
            long size = target.size();
            long resultPrev = computeMinBound(target.start, value - size);
            minBound = Math.min(minBound, resultPrev);
            minBound = Math.min(minBound, value - size - target.start.margin);
        }
        return minBound;
    }

    /**
     * Mirrors computeMinBound going forward, from a start to its end and on to later dependents,
     * and keeps the largest value reached; dependencies that are not AnchorNode are ignored.
     */
    public final long computeMaxBound(AnchorNode anchor, long value) {
        if (anchor.run instanceof HelperNode) return value;
        long maxBound = value;
        final RunNode target = anchor.run;
        int dependents = anchor.dependencies.size();
        for (int i = 0; i < dependents; i++) {
            Dependency dependentCyclic = (Dependency) anchor.dependencies.get(i);
            if (dependentCyclic instanceof AnchorNode) {
                AnchorNode dependent = (AnchorNode) dependentCyclic;
                if (dependent.run != target) {
                    long resultDep = computeMaxBound(dependent, dependent.margin + value);
                    maxBound = Math.max(maxBound, resultDep);
                }
            }
        }
        if (anchor == target.start) {
            long size = target.size();
            long resultNext = computeMaxBound(target.end, value + size);
            maxBound = Math.max(maxBound, resultNext);
            maxBound = Math.max(maxBound, value + size - target.end.margin);
        }
        return maxBound;
    }
}
