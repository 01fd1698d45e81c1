// Stand-in for a library error logger; only the members the copied code calls.
package unnamed;

public final class ErrorLogger {
    public static void log(String message, Object value, Throwable error) {}
}
