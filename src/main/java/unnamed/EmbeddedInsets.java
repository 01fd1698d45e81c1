/*
 * Immutable value holder for three dp inset sizes, with value-based equality, hashing and a
 * readable string form.
 */
package unnamed;

public final class EmbeddedInsets {
    public final float additionalVerticalInsetsDp;
    public final float checkmarkInsetDp;
    public final float horizontalInsetsDp;

    /**
     * Argument order is checkmark, additional vertical, horizontal, which differs from the field
     * declaration order.
     */
    public EmbeddedInsets(float checkmarkInsetDp, float additionalVerticalInsetsDp, float horizontalInsetsDp) {
        this.checkmarkInsetDp = checkmarkInsetDp;
        this.additionalVerticalInsetsDp = additionalVerticalInsetsDp;
        this.horizontalInsetsDp = horizontalInsetsDp;
    }

    public final float getAdditionalVerticalInsetsDp() {
        return this.additionalVerticalInsetsDp;
    }

    public final float getCheckmarkInsetDp() {
        return this.checkmarkInsetDp;
    }

    public final float getHorizontalInsetsDp() {
        return this.horizontalInsetsDp;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmbeddedInsets)) {
            return false;
        }
        EmbeddedInsets embeddedInsets = (EmbeddedInsets) other;
        // Float.compare is used rather than ==, so two NaN values count as equal while 0.0f and
        // -0.0f do not.
        if (Float.compare(this.checkmarkInsetDp, embeddedInsets.checkmarkInsetDp) == 0 && Float.compare(this.additionalVerticalInsetsDp, embeddedInsets.additionalVerticalInsetsDp) == 0 && Float.compare(this.horizontalInsetsDp, embeddedInsets.horizontalInsetsDp) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the three hashes with multiplier 31 in the same order equals uses. For example,
        // hashes h1, h2, h3 give (h1*31 + h2)*31 + h3. Since Float.hashCode agrees with
        // Float.compare, equal objects hash alike.
        return (((Float.hashCode(this.checkmarkInsetDp) * 31) + Float.hashCode(this.additionalVerticalInsetsDp)) * 31) + Float.hashCode(this.horizontalInsetsDp);
    }

    @Override
    public String toString() {
        return "EmbeddedInsets(checkmarkInsetDp=" + this.checkmarkInsetDp + ", additionalVerticalInsetsDp=" + this.additionalVerticalInsetsDp + ", horizontalInsetsDp=" + this.horizontalInsetsDp + ")";
    }
}
