/*
 * Three-component float vector used by the animation base type, which reaches the values only by
 * index 0, 1 and 2 through a and e. Reset, size and a fresh zero vector are provided by d, b and
 * c, and equality and hashing use all three components.
 */
package unnamed;

public final class AnimationVector3D extends AnimationVector {
    public float a;
    public float b;
    public float c;
    /**
     * Component count that b reports, fixed at 3 by the constructor.
     */
    public final int d;

    public AnimationVector3D(float a, float b, float c) {
        super(null);
        this.a = a;
        this.b = b;
        this.c = c;
        d = 3;
    }

    @Override
    public float a(int i) {
        if (i == 0) {
            return a;
        } else if (i == 1) {
            return b;
        } else if (i == 2) {
            return c;
        }
        // An index outside 0 to 2 reads as zero and does not throw.
        return 0.0f;
    }

    @Override
    public int b() {
        return d;
    }

    @Override
    public void d() {
        a = 0.0f;
        b = 0.0f;
        c = 0.0f;
    }

    /**
     * A write to an index outside 0 to 2 is ignored.
     */
    @Override
    public void e(int i, float value) {
        if (i == 0) {
            a = value;
        } else if (i == 1) {
            b = value;
        } else if (i == 2) {
            c = value;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof AnimationVector3D) {
            AnimationVector3D animationVector3D = (AnimationVector3D) o;
            // Equal only when every component matches under primitive float comparison.
            if (animationVector3D.a == a && animationVector3D.b == b && animationVector3D.c == c) {
                return true;
            }
        }
        return false;
    }

    @Override
    public AnimationVector3D c() {
        return new AnimationVector3D(0.0f, 0.0f, 0.0f);
    }

    @Override
    public int hashCode() {
        // Combines the three Float hashes with multiplier 31: for hashes h1, h2 and h3 the result
        // is (h1*31 + h2)*31 + h3.
        return (((Float.hashCode(a) * 31) + Float.hashCode(b)) * 31) + Float.hashCode(c);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AnimationVector3D: v1 = ");
        sb.append(a);
        sb.append(", v2 = ");
        sb.append(b);
        sb.append(", v3 = ");
        sb.append(c);
        return sb.toString();
    }
}
