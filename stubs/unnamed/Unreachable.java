// Stand-in for Kotlin's Nothing-typed throw the compiler emits after a call that never returns.
package unnamed;

public final class Unreachable {
    private Unreachable() {}

    public static void fail() { throw new kotlin.KotlinNothingValueException(); }

    public static void report() { throw new kotlin.KotlinNothingValueException(); }
}
