// Stand-in for a library illegal-argument thrower; only the members the copied code calls.
package unnamed;

public final class Requirements {
    public static void failWithValue(String message, Object value) { throw new IllegalArgumentException(message + value); }
}
