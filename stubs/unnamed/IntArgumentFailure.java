// Stand-in for a library illegal-argument thrower; only the members the copied code calls.
package unnamed;

public final class IntArgumentFailure {
    public static void raise(String message, int value) { throw new IllegalArgumentException(message + value); }
}
