package unnamed;

/** Reports a failure the app can't recover from on its own (logged, never thrown). */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message) {
        Logger7.error("%s", message);
    }
}
