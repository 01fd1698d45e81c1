/*
 * Builds a message from a prefix followed by three values in order, and always throws it as
 * IllegalStateException.
 */
package unnamed;

public final class ErrorUtils2 {

    public static void fail(String prefix, Object arg1, Object arg2, Object arg3) {
        throw new IllegalStateException(new StringBuilder(prefix)
                .append(arg1)
                .append(arg2)
                .append(arg3)
                .toString());
    }
}
