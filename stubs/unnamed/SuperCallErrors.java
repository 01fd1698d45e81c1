// Stand-in for Kotlin's throw for a super call with default arguments, as the copied pointer scope calls it.
package unnamed;

public final class SuperCallErrors {
    private SuperCallErrors() {}

    public static void report(String message) { throw new UnsupportedOperationException(message); }
}
