/*
 * Throws IllegalArgumentException whose message is the text with the int appended, e.g. "bad size
 * " and 7 give "bad size 7".
 */
package unnamed;

public final class IllegalArgumentThrower {
    public static void throwWithValue(final String message, final int value) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).toString());
    }
}
