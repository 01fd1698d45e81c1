/*
 * Computes pixel offsets that place content inside a larger area by bias: -1 puts it at the start
 * or top edge, 0 centers it, and 1 puts it at the end or bottom. align works on two packed sizes,
 * with width in the high 32 bits and height in the low 32. The nested Horizontal does the same for
 * one axis. In both, a right-to-left layout negates the horizontal bias.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class BiasAlignment implements Alignment {
    public final float horizontalBias;

    public final float verticalBias;

    public BiasAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }


    @Override
    public long align(long oldSize, long newSize, LayoutDirection layoutDirection) {
        // width and height are subtracted separately in the packed value
        long sizeDiff = PackedSize.of((long) ((int) (newSize >> 32) - (int) (oldSize >> 32)) << 32
                | (int) (newSize & 0xffffffffL) - (int) (oldSize & 0xffffffffL) & 0xffffffffL);
        // Mirroring the bias in right-to-left layout keeps -1 at the start edge, which is then the
        // right side.
        float resolvedHorizontalBias = layoutDirection == LayoutDirection.Ltr ? horizontalBias : -1 * horizontalBias;
        // Half the size difference is scaled by 1 + bias. Example: old 100x50 in new 300x150 gives
        // a difference of 200x100. Horizontal bias -1 yields x 0 in Ltr and x 200 in Rtl, and
        // vertical bias 0 yields y 50.
        float offsetX = ((int) (sizeDiff >> 32)) / 2f * (1 + resolvedHorizontalBias);
        float offsetY = ((int) (sizeDiff & 0xffffffffL)) / 2f * (1 + verticalBias);
        // Masking the rounded y keeps a negative value from setting the high 32 bits that hold x.
        return PackedOffset.of((Math.round(offsetX) & 0xffffffffL) << 32 | (Math.round(offsetY) & 0xffffffffL));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BiasAlignment)) return false;
        BiasAlignment that = (BiasAlignment) o;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches the floatToIntBits hash.
        if (Float.compare(that.horizontalBias, horizontalBias) != 0) return false;
        return Float.compare(that.verticalBias, verticalBias) == 0;
    }

    @Override
    public int hashCode() {
        int result = Float.floatToIntBits(horizontalBias);
        result = 31 * result + Float.floatToIntBits(verticalBias);
        return result;
    }

    @Override
    public String toString() {
        return "BiasAbsoluteAlignment(horizontalBias=" + horizontalBias + ", verticalBias=" + verticalBias + ')';
    }

    public static final class Horizontal implements Alignment.HorizontalAlignment {
        public final float bias;

        public Horizontal(float bias) {
            this.bias = bias;
        }

        @Override
        public int align(int size, int space, LayoutDirection layoutDirection) {
            // Example: size 20 in space 100 gives 40, so bias 0.5 yields 60 in Ltr and 20 in Rtl.
            float centerX = (space - size) / 2f;
            float resolvedBias = layoutDirection == LayoutDirection.Ltr ? bias : -1 * bias;
            float offset = centerX * (1 + resolvedBias);
            return Math.round(offset);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof BiasAlignment.Horizontal)) return false;
            BiasAlignment.Horizontal that = (BiasAlignment.Horizontal) o;
            return Float.compare(that.bias, bias) == 0;
        }

        @Override
        public int hashCode() {
            return Float.floatToIntBits(bias);
        }

        @Override
        public String toString() {
            return "Horizontal(bias=" + bias + ')';
        }
    }
}
