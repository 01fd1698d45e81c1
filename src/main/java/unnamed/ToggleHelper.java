/*
 * Static helper that sets a ModeTarget's mode to the Default singleton.
 */
package unnamed;

public abstract class ToggleHelper {

    public static final void applyDefaultMode(ModeTarget target) {
        target.setMode(ModeTarget.Mode.Default.INSTANCE);
    }
}
