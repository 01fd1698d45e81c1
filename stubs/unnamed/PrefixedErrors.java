// Stand-in for a library FileNotFoundException thrower (message then value); only the members the copied code calls.
package unnamed;

public final class PrefixedErrors {
    public static void fail(String message, Object value) { throw new RuntimeException(new java.io.FileNotFoundException(message + value)); }
}
