package unnamed;

import android.app.Activity;

import com.seldetia.R;

/** Sets the app's theme on a screen before its views are inflated. */
public final class ThemeHelper {
    private ThemeHelper() {}

    public static void applyTheme(Activity activity) {
        activity.setTheme(R.style.AppTheme);
    }
}
