// Stand-in for a library IOException thrower (value then message); only the members the copied code calls.
package unnamed;

public final class SuffixedErrors {
    public static void fail(Object value, String message) { throw new RuntimeException(new java.io.IOException(value + message)); }
}
