// Stand-in for a library debug logger (internal), written from its caller.
package unnamed;

public final class DebugLogger {
    public static void log(String message, Throwable t, int level, Object tag) { android.util.Log.println(level, "DebugLogger", message); }
}
