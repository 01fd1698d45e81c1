// Stand-in for Compose's androidx.compose.animation.core.AnimationVector (sealed in animation-core: its constructor is synthetic and its
// members are internal there), under the one-letter member names AnimationVector3D overrides: a = get, b = size,
// c = newVector, d = reset, e = set.
package unnamed;

public abstract class AnimationVector {
    protected AnimationVector(Object marker) {
    }

    public abstract float a(int index);

    public abstract int b();

    public abstract AnimationVector c();

    public abstract void d();

    public abstract void e(int index, float value);
}
