// Stand-in for Compose UI's internal precondition helpers (androidx.compose.ui.internal.InlineClassHelperKt, internal in
// the served ui): each throws IllegalStateException with the message.
package unnamed;

public final class ComposeLogger {
    private ComposeLogger() {
    }

    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }
}
