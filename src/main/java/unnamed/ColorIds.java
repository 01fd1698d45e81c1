package unnamed;

import com.seldetia.R;

/** Colour resource ids. */
public abstract class ColorIds {
    public static int accent = R.color.accent;
    public static int castIntroOverlay = R.color.castIntroOverlay;
    public static int reactionActive = R.color.reactionActive;
    public static int reactionInactive = R.color.reactionInactive;
    public static int tabSelectedTextColor = R.color.tabSelectedTextColor;
    public static int tabTextColor = R.color.tabTextColor;
    public static int disabled = R.color.disabled;
    public static int iconDefault = R.color.iconDefault;
    public static int radioUnchecked = R.color.radioUnchecked;
    public static int textDefault = R.color.textDefault;
}
