package unnamed;

public final class Errors {
    // Throws with the message, index and value joined into one text.
    public static void throwArgumentError(String message, int index, Object value) {
        // No separator is added, so "bad", 3 and "x" give "bad3x".
        throw new IllegalArgumentException(new StringBuilder(message).append(index).append(value).toString());
    }

    // Kotlin's throw for a super call with default arguments.
    public static void unsupported(String message) {
        throw new UnsupportedOperationException(message);
    }
}
