/*
 * Holds a debug-mode setter whose body is empty, so the argument is not stored.
 */
package unnamed;

public abstract class Flags {
    public static final void setDebugMode(boolean enabled) {
    }
}
