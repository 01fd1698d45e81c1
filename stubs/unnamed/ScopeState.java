// Stand-in for a Stripe UI internal: the state ScopeStore's composition local starts with (a timestamp and an optional value; no release names it).
package unnamed;

public class ScopeState {
    public final long time;
    public final Object value;

    public ScopeState(long time, Object value) {
        this.time = time;
        this.value = value;
    }

    /** Kotlin's default-arguments constructor: bit 0 leaves time at 0, bit 1 leaves value null. */
    public ScopeState(long time, Object value, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0L : time, (mask & 2) != 0 ? null : value);
    }
}
