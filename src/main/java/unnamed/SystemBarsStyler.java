/*
 * Styles the status and navigation bars edge to edge. The window stops fitting system windows, and
 * each bar takes its color from its style for its scrim flag. Contrast enforcement is off for the
 * status bar and follows the navigation style's contrast for the navigation bar. Each bar uses
 * light appearance when no scrim is needed.
 */
package unnamed;

import androidx.core.view.WindowCompat;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

import org.jetbrains.annotations.NotNull;

public class SystemBarsStyler extends BarStyler {

    @Override
    public void setSystemBarStyle(@NotNull SystemBarStyle statusBarStyle, @NotNull SystemBarStyle
            navigationBarStyle, @NotNull Window window, @NotNull View view, boolean
                                              statusScrimNeeded, boolean navigationScrimNeeded) {
        // These getClass calls throw NullPointerException on null arguments before the window is
        // changed.
        statusBarStyle.getClass();
        navigationBarStyle.getClass();
        window.getClass();
        view.getClass();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusBarStyle.colorFor(statusScrimNeeded));
        window.setNavigationBarColor(navigationBarStyle.colorFor(navigationScrimNeeded));
        window.setStatusBarContrastEnforced(false);
        // Contrast is enforced on the navigation bar only when its style reports contrast 0.
        window.setNavigationBarContrastEnforced(navigationBarStyle.getContrast() == 0);
        WindowInsetsControllerCompat insetsControllerCompat = new WindowInsetsControllerCompat(window, view);
        insetsControllerCompat.setAppearanceLightStatusBars(!statusScrimNeeded);
        insetsControllerCompat.setAppearanceLightNavigationBars(!navigationScrimNeeded);
    }
}
