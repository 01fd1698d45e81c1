package unnamed;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

/** The app is dark throughout: the night theme is set before any screen is created. */
public final class ThemeInitializer {
    private ThemeInitializer() {}

    public static void apply(Application application) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
    }
}
