/*
 * WebView that records whether a touch has started on it. onTouchEvent feeds each event to a
 * GestureDetector whose onDown sets gestureDetected, and callers read the flag and clear it with
 * resetGestureDetected.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebView;

public final class GestureWebView extends WebView {
    public final GestureDetector gestureDetector;
    public boolean gestureDetected;

    public GestureWebView(Context context) {
        super(context);
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Dereferencing the event makes a null argument fail with NullPointerException
                // right away.
                e.getClass();
                GestureWebView.this.gestureDetected = true;
                return true;
            }
        });

    }

    public final void resetGestureDetected() {
        this.gestureDetected = false;
    }

    public final boolean getGestureDetected() {
        return this.gestureDetected;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        event.getClass();
        // The detector's result is ignored, so the WebView's own handling still decides the return
        // value.
        this.gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
}
