// Stand-in for a library caller lookup in a stack trace; only the members the copied code calls.
package unnamed;

public final class StackTraces {
    public static StackTraceElement findCaller(Throwable t, String name) {
        StackTraceElement[] s = t.getStackTrace();
        return s.length > 1 ? s[1] : null;
    }
}
