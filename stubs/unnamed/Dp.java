// Stand-in for Compose UI's Dp value class as the copied Java bodies use it (box-impl, constructor-impl
// and unbox-impl are Kotlin-mangled): d boxes a dp value, g and of make one from a float, l unboxes.
package unnamed;

public final class Dp implements Comparable<Dp> {
    private final float value;

    private Dp(float value) {
        this.value = value;
    }

    public static Dp d(float value) {
        return new Dp(value);
    }

    public static float g(float value) {
        return value;
    }

    /** A dp value from a float (CardKt and DropdownMenuKt name it so). */
    public static float of(float value) {
        return value;
    }

    public float l() {
        return value;
    }

    @Override
    public int compareTo(Dp other) {
        return Float.compare(value, other.value);
    }
}
