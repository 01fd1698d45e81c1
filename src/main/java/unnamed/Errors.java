package unnamed;

public final class Errors {
    // Throws with the message, index and value joined into one text.
    public static void throwArgumentError(String message, int index, Object value) {
        // No separator is added, so "bad", 3 and "x" give "bad3x".
        throw new IllegalArgumentException(new StringBuilder(message).append(index).append(value).toString());
    }
}
