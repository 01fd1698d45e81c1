/*
 * Exposes colour resource ids from the app's R class as public static fields, read once when the
 * class is first used, so code can name colours through this class instead of R.color.
 */
package unnamed;

import com.seldetia.R;

/** Colour resource ids. */
public abstract class ColorIds {
    /**
     * The fields are not final: assigning one changes the id every later reader gets, for the rest
     * of the process.
     */
    public static int accent = R.color.accent;
    public static int castIntroOverlay = R.color.castIntroOverlay;
    public static int input_accent = R.color.input_accent;
    public static int input_background = R.color.input_background;
    public static int posterPlaceholder = R.color.posterPlaceholder;
    public static int surface = R.color.surface;
    public static int iconTint = R.color.iconTint;
    public static int primaryText = R.color.primaryText;
    public static int secondaryText = R.color.secondaryText;
    public static int selectedText = R.color.selectedText;
    public static int reactionActive = R.color.reactionActive;
    public static int reactionInactive = R.color.reactionInactive;
    public static int tabSelectedTextColor = R.color.tabSelectedTextColor;
    public static int tabTextColor = R.color.tabTextColor;
    public static int disabled = R.color.disabled;
    public static int iconDefault = R.color.iconDefault;
    public static int radioUnchecked = R.color.radioUnchecked;
    public static int textDefault = R.color.textDefault;
    public static int controlTint = R.color.controlTint;
    /**
     * default_color, liked_heart and selected_color keep their snake_case resource names as they
     * stand.
     */
    public static int default_color = R.color.default_color;
    public static int liked_heart = R.color.liked_heart;
    /**
     * refreshColorStart, Middle and End and refresh_color_primary, secondary and tertiary are six
     * separate resource ids, each resolved on its own.
     */
    public static int refreshColorEnd = R.color.refreshColorEnd;
    public static int refreshColorMiddle = R.color.refreshColorMiddle;
    public static int refreshColorStart = R.color.refreshColorStart;
    public static int refresh_color_primary = R.color.refresh_color_primary;
    public static int refresh_color_secondary = R.color.refresh_color_secondary;
    public static int refresh_color_tertiary = R.color.refresh_color_tertiary;
    public static int selected_color = R.color.selected_color;
}
