/*
 * Ranks aspect ratios against a target ratio and checks whether a pixel size matches a ratio. The
 * comparator turns each ratio into a rectangle fitted inside the default ratio's box, which is 4:3
 * unless another is given. Ratios whose box covers the target's box come first, the smallest of
 * those first. Among the others, the one overlapping the target most wins. isSupportedResolution
 * accepts an exact ratio, rejects sizes under a minimum area, and otherwise allows up to 16 pixels
 * of slack for 16-aligned dimensions.
 */
package unnamed;

import android.graphics.RectF;
import android.util.Rational;
import android.util.Size;

import java.util.Comparator;

public abstract class AspectRatioUtil {
    public static final Rational RATIO_16_9 = new Rational(16, 9);
    public static final Rational RATIO_3_4 = new Rational(3, 4);
    public static final Rational RATIO_4_3 = new Rational(4, 3);
    public static final Rational RATIO_9_16 = new Rational(9, 16);

    public static final class AspectRatioComparator implements Comparator<Rational> {
        public final Rational defaultRatio;
        public final Rational targetRatio;
        public final RectF targetRect;

        public AspectRatioComparator(Rational targetRatio, Rational defaultRatio) {
            this.targetRatio = targetRatio;
            if (defaultRatio == null) {
                defaultRatio = AspectRatioUtil.RATIO_4_3;
            }
            this.defaultRatio = defaultRatio;
            // The target rectangle is computed once here, because compare needs it on every call.
            this.targetRect = toRect(targetRatio);
        }

        @Override
        public int compare(Rational rational, Rational otherRational) {
            if (rational.equals(otherRational)) {
                return 0;
            }
            RectF rect = toRect(rational);
            RectF otherRect = toRect(otherRational);
            boolean contains = contains(rect, this.targetRect);
            boolean otherContains = contains(otherRect, this.targetRect);
            if (contains && otherContains) {
                // When both boxes cover the target, the one with the smaller area sorts first,
                // being the tighter cover.
                return (int) Math.signum(area(rect) - area(otherRect));
            } else if (contains) {
                return -1;
            } else {
                // When neither box covers the target, the result is negated so the one with the
                // larger overlap sorts first.
                return otherContains ? 1 : -((int) Math.signum(intersectionArea(rect, this.targetRect) - intersectionArea(otherRect, this.targetRect)));
            }
        }

        public final boolean contains(RectF rectF, RectF otherRectF) {
            // All rectangles start at the origin, so containment reduces to comparing width and
            // height.
            return rectF.width() >= otherRectF.width() && rectF.height() >= otherRectF.height();
        }

        /**
         * Fits the ratio inside the default box with one side touching it. With the default 4:3,
         * 16:9 becomes 4 by 9*4/16 = 2.25, and 3:4 becomes 3*3/4 = 2.25 by 3.
         */
        public final RectF toRect(Rational rational) {
            if (rational.floatValue() == this.defaultRatio.floatValue()) {
                return new RectF(0.0f, 0.0f, (float) this.defaultRatio.getNumerator(), (float) this.defaultRatio.getDenominator());
            } else if (rational.floatValue() > this.defaultRatio.floatValue()) {
                return new RectF(0.0f, 0.0f, (float) this.defaultRatio.getNumerator(), (((float) rational.getDenominator()) * ((float) this.defaultRatio.getNumerator())) / ((float) rational.getNumerator()));
            } else {
                return new RectF(0.0f, 0.0f, (((float) rational.getNumerator()) * ((float) this.defaultRatio.getDenominator())) / ((float) rational.getDenominator()), (float) this.defaultRatio.getDenominator());
            }
        }

        public final float intersectionArea(RectF rectF, RectF otherRectF) {
            // For two rectangles anchored at the origin, the overlap is the smaller width times
            // the smaller height.
            return (rectF.width() < otherRectF.width() ? rectF.width() : otherRectF.width()) * (rectF.height() < otherRectF.height() ? rectF.height() : otherRectF.height());
        }

        public final float area(RectF rectF) {
            return rectF.width() * rectF.height();
        }
    }

    public static boolean isSizeMatchingRatio(Size size, Rational rational) {
        return isSupportedResolution(size, rational, SizeUtils.DEFAULT_SIZE);
    }

    public static boolean isSupportedResolution(Size size, Rational rational, Size minimumSize) {
        if (rational == null) {
            return false;
        }
        // An exact ratio match is accepted before the minimum-area check, so small sizes with that
        // exact ratio still pass.
        if (rational.equals(new Rational(size.getWidth(), size.getHeight()))) {
            return true;
        }
        if (SizeUtils.area(size) < SizeUtils.area(minimumSize)) {
            return false;
        }
        return isAspectRatioValid(size, rational);
    }

    // Dimensions aligned to 16 may deviate from the exact ratio by up to 16 pixels.
    public static boolean isAspectRatioValid(Size size, Rational rational) {
        int width = size.getWidth();
        int height = size.getHeight();
        Rational invertedRatio = new Rational(rational.getDenominator(), rational.getNumerator());
        // If only one side is a multiple of 16, the other side is checked against it. If neither
        // side is, the size is rejected.
        if (width % 16 != 0 || height % 16 != 0) {
            return width % 16 == 0 ? isWithinTolerance(height, width, rational) : height % 16 == 0 ? isWithinTolerance(width, height, invertedRatio) : false;
        }
        // With both sides aligned, either side may be the padded one. For 1920x1088 at 16:9,
        // 1072*16/9 is about 1905.8, which lies strictly between 1904 and 1936, so the check
        // passes.
        if (isWithinTolerance(Math.max(0, height - 16), width, rational) || isWithinTolerance(Math.max(0, width - 16), height, invertedRatio)) {
            return true;
        }
        return false;
    }

    public static boolean isWithinTolerance(int length, int alignedLength, Rational rational) {
        // Throws IllegalArgumentException unless the reference side is a multiple of 16.
        androidx.core.util.Preconditions.checkArgument(alignedLength % 16 == 0);
        // Computes the length the aligned side should have for the given ratio. It is accepted
        // only strictly inside 16 pixels either side of the actual aligned length.
        double numerator = (double) (rational.getNumerator() * length);
        double denominator = (double) rational.getDenominator();
        double d = numerator / denominator;
        double lowerBound = (double) Math.max(0, alignedLength - 16);
        if (d <= lowerBound || d >= ((double) (alignedLength + 16))) {
            return false;
        }
        return true;
    }
}
