// Stand-in for a library error logger; only the members the copied code calls.
package unnamed;

public final class ErrorLog {
    public static void log(String message) {}
}
