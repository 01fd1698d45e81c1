package unnamed;

import com.seldetia.R;

/** Colour resource ids. */
public abstract class ColorIds {
    public static int accent = R.color.accent;
    public static int castIntroOverlay = R.color.castIntroOverlay;
    public static int tabSelectedTextColor = R.color.tabSelectedTextColor;
    public static int tabTextColor = R.color.tabTextColor;
    public static int controlTint = R.color.controlTint;
    public static int default_color = R.color.default_color;
    public static int liked_heart = R.color.liked_heart;
    public static int refreshColorEnd = R.color.refreshColorEnd;
    public static int refreshColorMiddle = R.color.refreshColorMiddle;
    public static int refreshColorStart = R.color.refreshColorStart;
    public static int refresh_color_primary = R.color.refresh_color_primary;
    public static int refresh_color_secondary = R.color.refresh_color_secondary;
    public static int refresh_color_tertiary = R.color.refresh_color_tertiary;
    public static int selected_color = R.color.selected_color;
}
