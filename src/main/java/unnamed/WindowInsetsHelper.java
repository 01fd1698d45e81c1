/*
 * Measures usable window height and sets fit-insets options, using the WindowMetrics and
 * fit-insets APIs that need API 30.
 */
package unnamed;

import android.graphics.Insets;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import org.jetbrains.annotations.NotNull;

public final class WindowInsetsHelper {
    public static final WindowInsetsHelper INSTANCE = new WindowInsetsHelper();

    public final int getAvailableHeight(@NotNull Window window) {
        WindowMetrics currentWindowMetrics = window.getWindowManager().getCurrentWindowMetrics();
        Insets insets = currentWindowMetrics.getWindowInsets().getInsets(WindowInsets.Type.systemBars());
        int verticalInsets = insets.top + insets.bottom;
        // Subtracts the top and bottom system-bar insets from the window bounds: bounds 2400 high
        // with a 96 status bar and a 48 navigation bar give 2256.
        return currentWindowMetrics.getBounds().height() - verticalInsets;
    }

    public final void applyFitInsetsSides(@NotNull WindowManager.LayoutParams lp, int sides) {
        // sides is a WindowInsets.Side bit mask that chooses which edges the window fits insets
        // on.
        lp.setFitInsetsSides(sides);
    }

    public final void applyFitInsetsTypes(@NotNull WindowManager.LayoutParams lp, int types) {
        lp.setFitInsetsTypes(types);
    }
}
