// Stand-in for a library's throw helper (Kotlin-generated bridges and Compose checks; internal), written from its callers.
package unnamed;

public final class Failures {
    public static void fail(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void nullPointer(String message) {
        throw new NullPointerException(message);
    }
}
