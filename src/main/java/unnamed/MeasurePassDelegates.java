/*
 * Routes layout nodes into three depth-sorted queues by the pass they need and by whether they
 * have a lookahead root, then answers membership and emptiness queries. placePass is how nodes
 * enter and needsPass is how they leave. Main-pass measurement and placement share the one
 * measurer set.
 */
package unnamed;

import androidx.compose.ui.node.DepthSortedSet;
import androidx.compose.ui.node.LayoutNode;

/**
 * MeasurePassDelegates holds three {@link DepthSortedSet}s that queue layout nodes
 * for measurement or placement, depending on the layout pass.
 * This class also tells whether a given node is still queued for a lookahead pass
 * and/or the main pass.
 */
public final class MeasurePassDelegates {
    public final DepthSortedSet lookaheadMeasurer;
    public final DepthSortedSet lookaheadPlacer;
    public final DepthSortedSet measurer;

    /**
     * The strict flag is passed unchanged to all three sets.
     */
    public MeasurePassDelegates(boolean strict) {
        lookaheadMeasurer = new DepthSortedSet(strict);
        lookaheadPlacer = new DepthSortedSet(strict);
        measurer = new DepthSortedSet(strict);
    }

    public static final DepthSortedSet getMeasurer(MeasurePassDelegates delegates) {
        return delegates.measurer;
    }

    public static final DepthSortedSet getLookaheadMeasurer(MeasurePassDelegates delegates) {
        return delegates.lookaheadMeasurer;
    }

    public static final DepthSortedSet getLookaheadPlacer(MeasurePassDelegates delegates) {
        return delegates.lookaheadPlacer;
    }

    /**
     * Lookahead passes queue the node in their own lookahead set and in measurer as well. Main
     * passes queue a node that has a lookahead root in measurer only, and a node without a root in
     * the lookahead set of the same kind.
     */
    public final void placePass(LayoutNode layoutNode, LayoutPass layoutPass) {
        switch (layoutPass) {
            case LookaheadMeasurement -> {
                this.lookaheadMeasurer.add(layoutNode);
                this.measurer.add(layoutNode);
            }
            case LookaheadPlacement -> {
                this.lookaheadPlacer.add(layoutNode);
                this.measurer.add(layoutNode);
            }
            case Measurement -> {
                if (layoutNode.getLookaheadRoot$ui_release() != null) {
                    this.measurer.add(layoutNode);
                } else {
                    this.lookaheadMeasurer.add(layoutNode);
                }
            }
            case Placement -> {
                if (layoutNode.getLookaheadRoot$ui_release() != null) {
                    this.measurer.add(layoutNode);
                } else {
                    this.lookaheadPlacer.add(layoutNode);
                }
            }
            // Reached only by a LayoutPass constant that none of the four cases names.
            default -> ErrorReporter.noWhenBranchMatched();
        }
    }

    public final boolean hasAnyPass(LayoutNode node) {
        return this.lookaheadMeasurer.contains(node) || this.lookaheadPlacer.contains(node) || this.measurer.contains(node);
    }

    /**
     * With forLookahead, this is true only for a node that has a lookahead root and sits in either
     * lookahead set. Otherwise it is true if the node sits in measurer, or lacks a root and sits
     * in a lookahead set. For example, a rootless node queued only in lookaheadPlacer gives true
     * here but false for lookahead.
     */
    public final boolean shouldRemeasure(LayoutNode layoutNode, boolean forLookahead) {
        boolean noLookaheadRoot;
        boolean pendingLookahead;
        if (layoutNode.getLookaheadRoot$ui_release() == null) {
            noLookaheadRoot = true;
        } else {
            noLookaheadRoot = false;
        }
        boolean hasLookahead = this.lookaheadMeasurer.contains(layoutNode) || this.lookaheadPlacer.contains(layoutNode);
        if (forLookahead) {
            return !noLookaheadRoot && hasLookahead;
        }
        if (noLookaheadRoot && hasLookahead) {
            pendingLookahead = true;
        } else {
            pendingLookahead = false;
        }
        if (pendingLookahead || this.measurer.contains(layoutNode)) {
            return true;
        }
        return false;
    }

    public final boolean isSettled() {
        // True only when measurer and lookaheadMeasurer are both non-empty; lookaheadPlacer is not
        // consulted.
        return (this.measurer.isEmpty() || this.lookaheadMeasurer.isEmpty()) ? false : true;
    }

    public final boolean isReady() {
        return this.lookaheadMeasurer.isEmpty() && this.measurer.isEmpty() && this.lookaheadPlacer.isEmpty();
    }

    public final boolean isNotReady() {
        return !isReady();
    }

    /**
     * All three removals run before their results are combined, so the node is cleared from every
     * set. Folding the removes into one short-circuit expression would leave the node in the later
     * sets.
     */
    public final boolean needsPass(LayoutNode layoutNode) {
        boolean needsLookaheadMeasurement = this.lookaheadMeasurer.remove(layoutNode);
        boolean needsLookaheadPlacement = this.lookaheadPlacer.remove(layoutNode);
        boolean needsMainMeasurement = this.measurer.remove(layoutNode);
        return needsMainMeasurement || needsLookaheadMeasurement || needsLookaheadPlacement;
    }
}
