package unnamed;

import android.view.MotionEvent;

/**
 * Common [MotionEvent] utilities.
 */
public abstract class MotionEventUtils {
    /**
     * Returns true if [source] matches the source in [MotionEvent.getSource].
     */
    public static boolean hasSource(MotionEvent event, int source) {
        // All bits of source must be set, so a combined mask matches only when every one of its
        // bits is present.
        return (event.getSource() & source) == source;
    }
}
