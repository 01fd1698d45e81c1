// Stand-in for a library requirement/throw helper (internal), written from its callers.
package unnamed;

public final class Requirements {
    public static void fail(String message) { throw new IllegalArgumentException(message); }
    public static void fail(Object value, String message) { throw new IllegalArgumentException(value + message); }
    public static void failWithValue(String message, Object value) { throw new IllegalStateException(message + value); }
}
