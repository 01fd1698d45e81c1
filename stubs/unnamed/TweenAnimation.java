// Stand-in for Compose animation-core's TweenSpec with its Kotlin default-arguments constructor (compose animation is not on the class path): duration, delay and easing of a tween.
package unnamed;

public final class TweenAnimation implements AnimSpec {
    public final int durationMillis;
    public final int delay;
    public final Object easing;

    public TweenAnimation(int durationMillis, int delay, Object easing, int mask, Object marker) {
        this.durationMillis = (mask & 1) != 0 ? 300 : durationMillis;
        this.delay = (mask & 2) != 0 ? 0 : delay;
        this.easing = (mask & 4) != 0 ? Easings.linear() : easing;
    }
}
