/*
 * Throws an IllegalArgumentException whose message lists three integers after a fixed prefix,
 * separated by commas. The first argument only presizes the StringBuilder and is not part of the
 * message; a negative value throws NegativeArraySizeException first.
 */
package unnamed;

public final class RangeErrors {
    public static void throwRanOffEnd(int what, int strong, int weak, int key) {
        StringBuilder stringBuilder = new StringBuilder(what);
        stringBuilder.append((Object) "Ran off end of other: ");
        stringBuilder.append(strong);
        stringBuilder.append((Object) ", ");
        stringBuilder.append(weak);
        stringBuilder.append((Object) ", ");
        stringBuilder.append(key);
        IllegalArgumentException exception = new IllegalArgumentException(stringBuilder.toString());
        throw exception;
    }
}
