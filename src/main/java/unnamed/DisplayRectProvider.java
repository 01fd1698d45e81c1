/*
 * Computes the activity's window bounds from the default display's rectangle. When the activity is
 * not fullscreen, it extends one edge by the navigation bar height if that makes the edge reach
 * the display's real size.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;

public final class DisplayRectProvider implements DisplayProvider {
    public static final DisplayRectProvider INSTANCE = new DisplayRectProvider();

    @Override
    public Rect computeBounds(Activity activity) {
        Rect rect = new Rect();
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        defaultDisplay.getRectSize(rect);
        if (!FullscreenChecker.INSTANCE.isFullscreen(activity)) {
            Point point = DisplaySizeHelper.INSTANCE.getRealSize(defaultDisplay);
            int b = NavigationBarHelper.getNavigationBarHeight(activity);
            int bottom = rect.bottom;
            // Example: a bottom edge at 1794, a bar height of 126 and a real height of 1920 give
            // 1794 + 126 = 1920, so the bottom becomes 1920.
            if (bottom + b == point.y) {
                rect.bottom = bottom + b;
            } else {
                // The right edge is tried only when the bottom edge did not match, so at most one
                // edge is extended.
                int right = rect.right;
                if (right + b == point.x) {
                    rect.right = right + b;
                }
            }
        }
        return rect;
    }
}
