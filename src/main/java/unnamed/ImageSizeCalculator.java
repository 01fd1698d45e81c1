package unnamed;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class ImageSizeCalculator {
    public static final ImageSizeCalculator INSTANCE = new ImageSizeCalculator();

    /**
     * i and i2 are the available width and height; an unknown scale mode is reported as
     * unreachable.
     */
    public final Size2 calculateSize(ImageRequest imageRequest, DimensionConverter dimensionConverter, int i, int i2) {
        ImageRequest.ScaleMode scaleMode = imageRequest.getScaleMode();
        switch (scaleMode) {
            case FILL:
                return fillSize(imageRequest, i, i2);
            case ASPECT:
                return aspectSize(imageRequest, dimensionConverter, i, i2);
            case FIXED:
                return fixedSize(imageRequest, dimensionConverter, i, i2);
            default:
                ErrorReporter.noBranchMatched();
                return null;
        }
    }

    public final Size2 fillSize(ImageRequest imageRequest, int i, int i2) {
        return new Size2(i, i2);
    }

    public final Size2 fixedSize(ImageRequest imageRequest, DimensionConverter dimensionConverter, int i, int i2) {
        Number width = imageRequest.getWidth();
        // A missing requested dimension falls back to the available one; a present one goes
        // through toDp.
        int dp = width != null ? dimensionConverter.toDp(width.intValue()) : i;
        Number height = imageRequest.getHeight();
        return new Size2(dp, height != null ? dimensionConverter.toDp(height.intValue()) : i2);
    }

    public final Size2 aspectSize(ImageRequest imageRequest, DimensionConverter dimensionConverter, int i, int i2) {
        Number width = imageRequest.getWidth();
        int targetWidth = width != null ? dimensionConverter.toDp(width.intValue()) : i;
        Number height = imageRequest.getHeight();
        int targetHeight = height != null ? dimensionConverter.toDp(height.intValue()) : i2;
        // A zero target falls back to fill, which also avoids dividing by a zero height.
        if (targetHeight == 0 || targetWidth == 0) {
            return fillSize(imageRequest, i, i2);
        }
        float f = targetWidth;
        float f2 = targetHeight;
        float f3 = f / f2;
        // Example: target 200x100 (ratio 2.0) in 300x300 becomes 300x150; target 100x200 becomes
        // 150x300. Results are truncated toward zero.
        Pair pair = f3 > ((float) i) / ((float) i2) ? new Pair(Integer.valueOf(i), Integer.valueOf((int) (i / f3))) : TuplesKt.to((int) (f3 * i2), i2);
        return new Size2(((Number) pair.component1()).intValue(), ((Number) pair.component2()).intValue());
    }
}
