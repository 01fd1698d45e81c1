package unnamed;

import com.seldetia.R;

/** Font resource ids, one per weight and direction; this build has a single placeholder font. */
public abstract class FontIds {
    public static int fontBold = R.font.app_font;
    public static int fontBoldRtl = R.font.app_font;
    public static int fontMedium = R.font.app_font;
    public static int fontMediumRtl = R.font.app_font;
    public static int fontRegular = R.font.app_font;
    public static int fontRegularRtl = R.font.app_font;
    public static int fontSemiBold = R.font.app_font;
    public static int fontSemiBoldRtl = R.font.app_font;
}
