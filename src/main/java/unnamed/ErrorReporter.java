package unnamed;

/**
 * Reports a failure the app can't recover from on its own (logged, never thrown), and the copied
 * Kotlin code's exhaustive-`when` guard: reached only when no branch matched, it throws Kotlin's
 * NoWhenBranchMatchedException.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message) {
        Logger7.error("%s", message);
    }

    public static void noBranchMatched() { throw new kotlin.NoWhenBranchMatchedException(); }

    public static void noWhenBranchMatched() { noBranchMatched(); }

    public static void reportUnhandledCase() { noBranchMatched(); }

    public static void unexpectedBranch() { noBranchMatched(); }
}
