/*
 * Wraps a delegate node for coordinate queries, mostly forwarding to coordinator(), the delegate's
 * k2(), and shifting values by rootOffset, computed against the root from LookaheadRoots.rootOf. F
 * relates an offset from another LayoutNode to this one, through a shared ancestor or both roots
 * when the other is a wrapper, and through this root's coordinates otherwise.
 */
package unnamed;

import androidx.compose.ui.node.NodeCoordinator;

public final class WrappedLayoutCoordinates implements LayoutNode {
    public final androidx.compose.ui.node.j node;

    public WrappedLayoutCoordinates(androidx.compose.ui.node.j delegate) {
        this.node = delegate;
    }

    @Override
    public long F(LayoutNode layoutNode, long j, boolean z) {
        // Another wrapper is matched node to node; any other LayoutNode takes the root-based route
        // at the end.
        if (layoutNode instanceof WrappedLayoutCoordinates) {
            androidx.compose.ui.node.j node = ((WrappedLayoutCoordinates) layoutNode).node;
            node.k2().j3();
            androidx.compose.ui.node.j commonAncestor = coordinator().B2(node.k2()).N2();
            if (commonAncestor != null) {
                // both delegates share an ancestor: measure against it directly
                long offset = PixelOffset.minus(PixelOffset.plus(node.r2(commonAncestor, !z), OffsetRounding.round(j)), this.node.r2(commonAncestor, !z));
                float x = PixelOffset.x(offset);
                float y = PixelOffset.y(offset);
                // The rounded pixel result becomes floats packed with x in the high 32 bits and y
                // in the low 32; the mask keeps y's sign bits out of x.
                return FloatOffset.of((long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL);
            }
            // no shared ancestor: go through each side's root
            androidx.compose.ui.node.j otherRoot = LookaheadRoots.rootOf(node);
            long otherOffset = PixelOffset.plus(PixelOffset.plus(node.r2(otherRoot, !z), otherRoot.x1()), OffsetRounding.round(j));
            androidx.compose.ui.node.j thisRoot = LookaheadRoots.rootOf(this.node);
            // Each side adds its root's x1 to its r2 offset before the subtraction, while the
            // input j is counted only on the other side.
            long offset = PixelOffset.minus(otherOffset, PixelOffset.plus(this.node.r2(thisRoot, !z), thisRoot.x1()));
            float x = PixelOffset.x(offset);
            float y = PixelOffset.y(offset);
            long position = FloatOffset.of((long) Float.floatToRawIntBits(x) << 32 | 0xffffffffL & Float.floatToRawIntBits(y));
            NodeCoordinator thisRootCoordinator = thisRoot.k2().V2();
            thisRootCoordinator.getClass();
            NodeCoordinator otherRootCoordinator = otherRoot.k2().V2();
            otherRootCoordinator.getClass();
            return thisRootCoordinator.F(otherRootCoordinator, position, z);
        }
        androidx.compose.ui.node.j root = LookaheadRoots.rootOf(this.node);
        // The result has three parts: F from this root's m2 to here, minus the root's x1, plus
        // what the root's parent, or the root's own E() when P2 is null, gives for layoutNode at
        // zero.
        long rootPosition = F(root.m2(), j, z);
        long rootPos = root.x1();
        float x = PixelOffset.x(rootPos);
        float y = PixelOffset.y(rootPos);
        long xBits = Float.floatToRawIntBits(x);
        // x1 arrives as a pixel offset, so it is split into float x and y and repacked, x high,
        // before subtracting.
        long local = FloatOffset.minus(rootPosition, FloatOffset.of(0xffffffffL & Float.floatToRawIntBits(y) | xBits << 32));
        LayoutNode parent = root.k2().P2();
        return FloatOffset.plus(local, (parent == null ? root.k2().E() : parent).F(layoutNode, FloatOffset.Companion.zero(), z));
    }

    @Override
    public LayoutNode I() {
        androidx.compose.ui.node.j parentDelegate;
        if (!g()) {
            ComposeLogger.error("LayoutCoordinate operations are only valid when isAttached is true");
        }
        NodeCoordinator parentCoordinator = coordinator().H1().x0().V2();
        // Either a missing coordinator or a missing N2 delegate yields null.
        if (parentCoordinator == null || (parentDelegate = parentCoordinator.N2()) == null) {
            return null;
        }
        return parentDelegate.E();
    }

    @Override
    public long M(long j) {
        // M, h and e0 shift their input by rootOffset before the coordinator sees it; Q and o
        // shift the coordinator's result instead.
        return coordinator().M(FloatOffset.plus(j, rootOffset()));
    }

    @Override
    public void P(LayoutNode layoutNode, float[] fArr) {
        // P, X and q0 pass straight through with no root shift.
        coordinator().P(layoutNode, fArr);
    }

    @Override
    public long Q(long j) {
        return FloatOffset.plus(coordinator().Q(j), rootOffset());
    }

    @Override
    public long S(LayoutNode layoutNode, long j) {
        // S is F with the final flag fixed to true.
        return F(layoutNode, j, true);
    }

    @Override
    public ProfileDto X(LayoutNode layoutNode, boolean z) {
        return coordinator().X(layoutNode, z);
    }

    @Override
    public long a() {
        MeasuredItem measured = this.node;
        // Width takes the high 32 bits and height the low 32, masked so height's sign bits stay
        // out.
        return PixelSize.of((long) measured.getMeasuredWidth() << 32 | measured.getMeasuredHeight() & 0xffffffffL);
    }

    public final NodeCoordinator coordinator() {
        return this.node.k2();
    }

    public final long rootOffset() {
        androidx.compose.ui.node.j root = LookaheadRoots.rootOf(this.node);
        LayoutNode rootCoordinates = root.E();
        FloatOffset.Companion companion = FloatOffset.Companion;
        return FloatOffset.minus(S(rootCoordinates, companion.zero()), coordinator().S(root.k2(), companion.zero()));
    }

    @Override
    public long e0(long j) {
        return coordinator().e0(FloatOffset.plus(j, rootOffset()));
    }

    @Override
    public boolean g() {
        return coordinator().g();
    }

    @Override
    public long h(long j) {
        return coordinator().h(FloatOffset.plus(j, rootOffset()));
    }

    @Override
    public long o(long j) {
        return FloatOffset.plus(coordinator().o(j), rootOffset());
    }

    @Override
    public void q0(float[] fArr) {
        coordinator().q0(fArr);
    }
}
