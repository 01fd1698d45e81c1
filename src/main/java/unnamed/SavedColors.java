package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** The theme colours the screens tint with, read once at start. */
public final class SavedColors {
    public static int accent;

    private SavedColors() {}

    public static void load(Context context, SettingsStore settingsStore) {
        accent = ContextCompat.getColor(context, ColorIds.accent);
    }
}
