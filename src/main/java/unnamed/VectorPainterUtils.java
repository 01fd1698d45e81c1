/*
 * Creates and memoizes a VectorPainter for an ImageVector inside a composition.
 * rememberVectorPainter keys the cached painter on vectorSize and the current density. When that
 * key changes, it copies the group tree into fresh nodes through copyGroupTree, and createPainter
 * computes the pixel and viewport sizes that applyParams loads into the painter. Sizes travel as
 * longs packing two float bit patterns, first value in the high half.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.VectorPainter;

import kotlin.Unit;

public abstract class VectorPainterUtils {
    /**
     * Passes each value to the painter in a fixed order and returns the same instance, so a
     * painter can be built and configured in one expression.
     */
    public static final VectorPainter applyParams(VectorPainter vectorPainter, long j, long j2, String str, TintFilter tintFilter, boolean z) {
        vectorPainter.q(j);
        vectorPainter.m(z);
        vectorPainter.o(tintFilter);
        vectorPainter.r(j2);
        vectorPainter.p(str);
        return vectorPainter;
    }

    public static final VectorPainter rememberVectorPainter(ImageVector imageVector, Composer composer, int i) {
        // The trace end at the bottom runs under the same check, pairing it with this start.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1413834416, i, -1, "androidx.compose.ui.graphics.vector.rememberVectorPainter (VectorPainter.kt:169)");
        }
        LayoutConstraints density = (LayoutConstraints) composer.consume(CompositionLocals.localDensity());
        float vectorSize = imageVector.g();
        float density2 = density.getDensity();
        long j = Float.floatToRawIntBits(vectorSize);
        // Packs the vectorSize bits high and the density bits low, so one changed() call covers
        // both; the mask stops the int's sign extension from filling the high half. Example: 24f
        // and 2f give 0x41C0000040000000.
        boolean z = composer.changed((Float.floatToRawIntBits(density2) & 4294967295L) | (j << 32));
        Object value = composer.rememberedValue();
        // Rebuilds when the key changed or nothing has been remembered yet; otherwise the painter
        // from an earlier composition is reused along with its tree.
        if (z || value == ComposerDefaults.Companion.empty()) {
            GroupNode rootGroup = new GroupNode();
            copyGroupTree(rootGroup, imageVector.i());
            Unit unit = Unit.a;
            value = createPainter(density, imageVector, rootGroup);
            composer.updateRememberedValue(value);
        }
        VectorPainter vectorPainter = (VectorPainter) value;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return vectorPainter;
    }

    public static final VectorPainter createPainter(LayoutConstraints layoutConstraints, ImageVector imageVector, GroupNode rootGroup) {
        long intrinsicSize = packDpSize(layoutConstraints, imageVector.f(), imageVector.e());
        // Viewport dimensions left as NaN fall back to the pixel size from packDpSize.
        long viewportSize = resolveSize(intrinsicSize, imageVector.m(), imageVector.l());
        return applyParams(new VectorPainter(rootGroup), intrinsicSize, viewportSize, imageVector.h(), createTintFilter(imageVector.k(), imageVector.j()), imageVector.d());
    }

    /**
     * Returns null when j is 16, so the painter may be given no tint filter.
     */
    public static final TintFilter createTintFilter(long j, int i) {
        if (j != 16) {
            return TintFilter.Companion.create(j, i);
        }
        return null;
    }

    public static final long packDpSize(LayoutConstraints layoutConstraints, float f, float f2) {
        long width = Float.floatToRawIntBits(layoutConstraints.toPx(f));
        // The toPx result for f lands in the high 32 bits and the one for f2 in the low; for
        // example, 48f and 48f pack to 0x4240000042400000 before SizeUtils.pack.
        return SizeUtils.pack((width << 32) | (((long) Float.floatToRawIntBits(layoutConstraints.toPx(f2))) & 4294967295L));
    }

    public static final long resolveSize(long j, float f, float f2) {
        // Each NaN axis is taken from the matching half of j: with j holding 48f and 48f, f = NaN
        // and f2 = 32f yield 48f by 32f.
        if (Float.isNaN(f)) {
            f = Float.intBitsToFloat((int) (j >> 32));
        }
        if (Float.isNaN(f2)) {
            f2 = Float.intBitsToFloat((int) (j & 4294967295L));
        }
        long width = Float.floatToRawIntBits(f);
        return SizeUtils.pack((width << 32) | (((long) Float.floatToRawIntBits(f2)) & 4294967295L));
    }

    /**
     * Walks the children by index and copies each path's fill, stroke and trim attributes into a
     * new PathNode. Subgroups get their transform and clip data and are filled recursively, so a
     * child group is complete before it is inserted at index i. Returns the group it was given.
     */
    public static final GroupNode copyGroupTree(GroupNode group, VectorGroupNode vectorGroup) {
        int count = vectorGroup.getSize();
        for (int i = 0; i < count; i++) {
            VectorTreeNode node = vectorGroup.get(i);
            if (node instanceof VectorPathNode) {
                PathNode path = new PathNode();
                path.setPathData(((VectorPathNode) node).getPathData());
                path.setPathFillType(((VectorPathNode) node).getPathFillType());
                path.setName(((VectorPathNode) node).getName());
                path.setFill(((VectorPathNode) node).getFill());
                path.setFillAlpha(((VectorPathNode) node).getFillAlpha());
                path.setStroke(((VectorPathNode) node).getStroke());
                path.setStrokeAlpha(((VectorPathNode) node).getStrokeAlpha());
                path.setStrokeLineWidth(((VectorPathNode) node).getStrokeLineWidth());
                path.setStrokeLineCap(((VectorPathNode) node).getStrokeLineCap());
                path.setStrokeLineJoin(((VectorPathNode) node).getStrokeLineJoin());
                path.setStrokeLineMiter(((VectorPathNode) node).getStrokeLineMiter());
                path.setTrimPathStart(((VectorPathNode) node).getTrimPathStart());
                path.setTrimPathEnd(((VectorPathNode) node).getTrimPathEnd());
                path.setTrimPathOffset(((VectorPathNode) node).getTrimPathOffset());
                group.insertAt(i, path);
            } else if (node instanceof VectorGroupNode) {
                GroupNode childGroup = new GroupNode();
                childGroup.setName(((VectorGroupNode) node).getName());
                childGroup.setRotation(((VectorGroupNode) node).getRotation());
                childGroup.setScaleX(((VectorGroupNode) node).getScaleX());
                childGroup.setScaleY(((VectorGroupNode) node).getScaleY());
                childGroup.setTranslationX(((VectorGroupNode) node).getTranslationX());
                childGroup.setTranslationY(((VectorGroupNode) node).getTranslationY());
                childGroup.setPivotX(((VectorGroupNode) node).getPivotX());
                childGroup.setPivotY(((VectorGroupNode) node).getPivotY());
                childGroup.setClipPathData(((VectorGroupNode) node).getClipPathData());
                copyGroupTree(childGroup, (VectorGroupNode) node);
                group.insertAt(i, childGroup);
            }
        }
        return group;
    }
}
