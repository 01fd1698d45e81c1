/*
 * Builds a ParseException at offset 0 whose message joins the message with both arguments, then
 * throws it without a throws clause.
 */
package unnamed;

import java.text.ParseException;

public final class ParseErrors {

    public static void throwParseError(final String message, final Object arg1, final Object args2) {
        try {
            throw new ParseException(new StringBuilder(message).append(arg1).append(args2).toString(), 0);
        } catch (final Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * The cast to T is erased at runtime, so a checked exception passes through undeclared.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable throwable) throws T {
        throw (T) throwable;
    }
}
