// Stand-in for Compose ui-geometry's RoundRect as the copied outline drawing reads it (its corner radii are value classes Java can't reach): bounds and the packed top-left radius.
package unnamed;

public final class RoundedBounds {
    private final float left;
    private final float top;
    private final float right;
    private final float bottom;
    private final long topLeftRadius;

    public RoundedBounds(float left, float top, float right, float bottom, long topLeftRadius) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.topLeftRadius = topLeftRadius;
    }

    public float getLeft() { return left; }

    public float getTop() { return top; }

    public float getWidth() { return right - left; }

    public float getHeight() { return bottom - top; }

    /** CornerRadius packed as x in the high and y in the low 32 bits. */
    public long getTopLeftRadius() { return topLeftRadius; }
}
