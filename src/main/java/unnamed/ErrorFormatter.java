/*
 * Throws an AssertionError whose message is the four arguments joined with no separators.
 */
package unnamed;

public final class ErrorFormatter {

    public static void throwFormatted(String errorMessage, Object excName, Object request, Object e) {

        String message = new StringBuilder(errorMessage)
                .append(excName)
                .append(request)
                .append(e)
                .toString();

        throw new AssertionError(message);
    }
}
