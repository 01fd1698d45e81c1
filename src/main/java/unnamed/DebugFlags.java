/*
 * Holds a debug switch that is constantly false and four thread-local slots, created once when the
 * class loads.
 */
package unnamed;

public abstract class DebugFlags {
    public static final boolean DEBUG_ENABLED = false;

    public static final ThreadLocal[] threadLocals;
    static {
        ThreadLocal[] locals = new ThreadLocal[4];
        int i = 0;
        while (i < 4) {
            locals[i] = new ThreadLocal();
            i++;
        }
        threadLocals = locals;
    }

    public static final boolean isDebugEnabled() {
        return DEBUG_ENABLED;
    }
}
