package unnamed;

/**
 * The copied Kotlin code's exhaustive-`when` guard: reached only when no branch matched, it throws
 * Kotlin's NoWhenBranchMatchedException.
 */
public final class ActionGuard {
    private ActionGuard() {}

    public static void reportUnknownTemplate() { throw new kotlin.NoWhenBranchMatchedException(); }

    public static void fail() { throw new kotlin.NoWhenBranchMatchedException(); }
}
