/*
 * Static helpers that throw IllegalArgumentException: always, when a condition is false, or with a
 * message built from several parts.
 */
package unnamed;

public final class ArgumentChecks {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * Concatenates the parts with no separators; for example, prefix "n=", 5, " > " and 3 give
     * "n=5 > 3".
     */
    public static void throwIllegalArgument(String prefix, long actualValue, Object name, long maxValue) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(actualValue);
        sb.append(name);
        sb.append(maxValue);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
