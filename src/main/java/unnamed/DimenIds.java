/*
 * Static holders of dimension resource ids. Each value is an id, not a size, so a reader must
 * resolve it through Resources, for example getDimensionPixelSize, before using it as pixels.
 */
package unnamed;

import com.seldetia.R;

/** Dimension resource ids the screens read. */
public abstract class DimenIds {
    /**
     * The fields are static but not final, so assigning one changes it for every reader in the
     * process.
     */
    public static int box_stroke_width = R.dimen.box_stroke_width;
    public static int box_stroke_width_focused = R.dimen.box_stroke_width_focused;
    public static int dialogMargin = R.dimen.dialogMargin;
    public static int n = R.dimen.plansButtonBottomPadding;
    public static int o = R.dimen.plansContentBottomPadding;
    public static int dialog_inset = R.dimen.dialog_inset;
    public static int list_max_height = R.dimen.list_max_height;
    public static int list_padding_bottom = R.dimen.list_padding_bottom;
    public static int list_padding_top = R.dimen.list_padding_top;
    public static int list_row_height = R.dimen.list_row_height;
    public static int list_row_min_height = R.dimen.list_row_min_height;
    public static int baseSize = R.dimen.baseSize;
    public static int extraSize = R.dimen.extraSize;
    public static int LANDSCAPE_WIDTH = R.dimen.LANDSCAPE_WIDTH;
    public static int PORTRAIT_WIDTH = R.dimen.PORTRAIT_WIDTH;
    public static int bannerMaxHeight = R.dimen.bannerMaxHeight;
    public static int bannerMinHeight = R.dimen.bannerMinHeight;
    public static int itemHeight = R.dimen.itemHeight;
    public static int itemWidth = R.dimen.itemWidth;
}
