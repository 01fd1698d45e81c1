// Stand-in for an obfuscated Kotlin helper the DivKit copy calls when no `when` branch matched.
package unnamed;

public final class bbp {
    private bbp() {}

    public static void a() { throw new kotlin.NoWhenBranchMatchedException(); }
}
