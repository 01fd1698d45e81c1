/*
 * Computes the display size of an image request from the available space according to its scale
 * mode. Fill uses the space as is, fixed uses the request's own dimensions converted by the
 * DimensionConverter, and aspect fits the request's width-to-height ratio inside the space.
 */
package unnamed;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class ImageSizeCalculator {
    public static final ImageSizeCalculator INSTANCE = new ImageSizeCalculator();

    /**
     * An unknown scale mode is reported as unreachable.
     */
    public final Size2 calculateSize(ImageRequest imageRequest, DimensionConverter dimensionConverter, int availableWidth, int availableHeight) {
        ImageRequest.ScaleMode scaleMode = imageRequest.getScaleMode();
        switch (scaleMode) {
            case FILL:
                return fillSize(imageRequest, availableWidth, availableHeight);
            case ASPECT:
                return aspectSize(imageRequest, dimensionConverter, availableWidth, availableHeight);
            case FIXED:
                return fixedSize(imageRequest, dimensionConverter, availableWidth, availableHeight);
            default:
                ErrorReporter.noBranchMatched();
                return null;
        }
    }

    public final Size2 fillSize(ImageRequest imageRequest, int availableWidth, int availableHeight) {
        return new Size2(availableWidth, availableHeight);
    }

    public final Size2 fixedSize(ImageRequest imageRequest, DimensionConverter dimensionConverter, int availableWidth, int availableHeight) {
        Number width = imageRequest.getWidth();
        // A missing width or a missing height falls back to the matching available dimension on
        // its own, so one side can be fixed while the other fills.
        int dp = width != null ? dimensionConverter.toDp(width.intValue()) : availableWidth;
        Number height = imageRequest.getHeight();
        return new Size2(dp, height != null ? dimensionConverter.toDp(height.intValue()) : availableHeight);
    }

    public final Size2 aspectSize(ImageRequest imageRequest, DimensionConverter dimensionConverter, int availableWidth, int availableHeight) {
        Number width = imageRequest.getWidth();
        int targetWidth = width != null ? dimensionConverter.toDp(width.intValue()) : availableWidth;
        Number height = imageRequest.getHeight();
        int targetHeight = height != null ? dimensionConverter.toDp(height.intValue()) : availableHeight;
        // A zero side would make the ratio undefined or zero, so the whole available area is used
        // instead.
        if (targetHeight == 0 || targetWidth == 0) {
            return fillSize(imageRequest, availableWidth, availableHeight);
        }
        float targetRatio = (float) targetWidth / targetHeight;
        // If the target is relatively wider than the space, the available width is kept and the
        // height shrinks; otherwise the available height is kept. For example, a 200x100 target
        // (ratio 2.0) in a 300x300 space (ratio 1.0) gives 300 by 150. The int casts truncate.
        Pair pair = targetRatio > ((float) availableWidth) / ((float) availableHeight) ? new Pair(Integer.valueOf(availableWidth), Integer.valueOf((int) (availableWidth / targetRatio))) : TuplesKt.to((int) (targetRatio * availableHeight), availableHeight);
        return new Size2(((Number) pair.component1()).intValue(), ((Number) pair.component2()).intValue());
    }
}
