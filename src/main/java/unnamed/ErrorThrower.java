/*
 * Joins a prefix, three values passed through String.valueOf (so null becomes "null") and one
 * trailing character, then always throws IllegalArgumentException.
 */
package unnamed;

public final class ErrorThrower {

    public static void throwIllegalArgument(String message, Object value, Object second, Object third, int suffix) {
        StringBuilder sb = new StringBuilder(message);
        sb.append(String.valueOf(value));
        sb.append(String.valueOf(second));
        sb.append(String.valueOf(third));
        sb.append((char) suffix);
        throw new IllegalArgumentException(sb.toString());
    }
}
