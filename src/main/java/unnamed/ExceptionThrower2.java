/*
 * Builds the message from the prefix followed by the value's string form, where a null value shows
 * as the text null, and always throws a RuntimeException that keeps the given cause.
 */
package unnamed;

public final class ExceptionThrower2 {

    /**
     * Throws with a message.
     */
    public static void throwWithMessage(String message, Object value, Throwable t) {
        StringBuilder sb = new StringBuilder(message);
        sb.append(value);
        String fullMessage = sb.toString();
        RuntimeException e = new RuntimeException(fullMessage, t);
        throw e;
    }
}
