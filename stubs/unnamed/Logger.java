// Stand-in for a library logger; only the members the copied code calls.
package unnamed;

public final class Logger {
    public static void log(String message, Object value) {}
}
