package unnamed;

/** Throws for states the caller can't go on from. */
public abstract class Logger5 {
    public static void error(String message) {
        throw new RuntimeException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
