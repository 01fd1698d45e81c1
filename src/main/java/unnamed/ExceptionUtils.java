/*
 * Builds an IOException message from four concatenated values and throws it without a throws
 * clause, so callers need not declare IOException.
 */
package unnamed;

import java.io.IOException;

public final class ExceptionUtils {
    public static void throwIoException(int capacity, Object first, int second, Object third, int fourth){

        try {
            // Example: capacity 16 with "a", 1, "b", 2 gives the message "a1b2"; capacity only
            // presizes the builder.
            String message = new StringBuilder(capacity).append(first).append(second).append(third).append(fourth).toString();
            throw new IOException(message);
        }catch (Throwable e){
            throw rethrowUnchecked(e);
        }

    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
