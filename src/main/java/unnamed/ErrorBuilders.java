/*
 * Appends two values to a caller's builder and throws its text as IllegalStateException.
 */
package unnamed;

public final class ErrorBuilders {

    public static void failWith(StringBuilder sb, Object first, Object second) {
        sb.append(first);
        sb.append(second);
        throw new IllegalStateException(sb.toString());
    }
}
