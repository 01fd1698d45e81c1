package unnamed;

/**
 * The copied Kotlin code's exhaustive-`when` guard: reached only when no branch matched, it throws
 * Kotlin's NoWhenBranchMatchedException.
 */
public final class ErrorReporter {
    private ErrorReporter() {}

    public static void noBranchMatched() { throw new kotlin.NoWhenBranchMatchedException(); }

    public static void noWhenBranchMatched() { noBranchMatched(); }

    public static void reportUnhandledCase() { noBranchMatched(); }

    public static void unexpectedBranch() { noBranchMatched(); }
}
