/*
 * Describes a corner size as a percent of a size, validated against [0, 100] on construction, with
 * value equality on percent.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

public final class PercentCornerSize implements CornerSizeProvider {
    public final float percent;

    public PercentCornerSize(float percent) {
        this.percent = percent;
        if(percent < 0.0f || percent > 100.0f) {
            Checks2.fail("The percent should be in the range of [0, 100]");
        }
    }

    @Override
    public float resolve(long size, Density density) {
        // Scales SizeUtils.minDimension(size) by percent/100; for example, a result of 80 at 25
        // percent gives 20.
        return SizeUtils.minDimension(size) * (this.percent / 100.0f);
    }

    @Override
    public boolean equals(Object other) {
        // Float.compare matches Float.hashCode, treating NaN as equal to itself.
        return this == other ? true : other instanceof PercentCornerSize && Float.compare(this.percent, ((PercentCornerSize)other).percent) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.percent);
    }

    @Override
    public String toString() {
        return "CornerSize(size = " + this.percent + "%)";
    }
}
