/*
 * A GestureDetector that records whether a single tap has happened. Its TapListener sets a flag on
 * each single tap up, isTapped reads it, and resetTap clears it. The flag stays set until it is
 * reset.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class TapAwareGestureDetector extends GestureDetector {
    public final TapListener listener;

    public TapAwareGestureDetector(Context context) {
        this(context, new TapListener());
    }

    public TapAwareGestureDetector(Context context, TapListener listener) {
        super(context, listener);
        this.listener = listener;
        // Long presses are turned off, so holding a finger still does not trigger long-press
        // handling.
        this.setIsLongpressEnabled(false);
    }

    public boolean isTapped() {
        return listener.isTapped();
    }

    public void resetTap() {
        listener.reset();
    }

    public static class TapListener extends GestureDetector.SimpleOnGestureListener {
        public boolean tapped = false;

        public boolean isTapped() {
            return tapped;
        }

        public void reset() {
            tapped = false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            tapped = true;
            return super.onSingleTapUp(e);
        }
    }
}
