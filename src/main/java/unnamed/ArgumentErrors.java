/*
 * Joins a text part and a double into a message and throws it as an IllegalArgumentException. The
 * capacity only presizes the builder.
 */
package unnamed;

public final class ArgumentErrors {
    public static void throwWith(int capacity, Object message, double value) {
        StringBuilder stringBuilder = new StringBuilder(capacity);
        stringBuilder.append(message);
        stringBuilder.append(value);
        IllegalArgumentException exception = new IllegalArgumentException(stringBuilder.toString());
        throw exception;
    }
}
