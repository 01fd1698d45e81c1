/*
 * Wraps a message and cause in a malformed-container ParserException and throws it unchecked, so
 * callers do not have to declare the checked exception.
 */
package unnamed;

public final class ExceptionThrower {

    public static void throwWrapped(String message, Exception cause) {
        throw ExceptionThrower.<RuntimeException>rethrowUnchecked(androidx.media3.common.ParserException.createForMalformedContainer(message, cause));
    }

    // Throws the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
