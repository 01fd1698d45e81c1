/*
 * Feeds touch events into its own GestureDetector and latches a flag once a single tap-up is seen;
 * callers poll isTapped and clear the flag with reset.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final GestureDetector detector;
    public boolean tapped;

    public TapGestureListener(Context context) {
        detector = new GestureDetector(context,this);
    }

    public final boolean onTouch(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    public final boolean isTapped() {
        return tapped;
    }

    public final void reset() {
        tapped = false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        tapped = true;
        // The flag stays set until reset, however many taps follow; the superclass result is
        // returned unchanged.
        return super.onSingleTapUp(e);
    }
}
