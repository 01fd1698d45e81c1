// Stand-in for a library unreachable-branch failure; only the members the copied code calls.
package unnamed;

public final class UnreachableBranch {
    public static void fail() { throw new IllegalStateException(); }
}
