package unnamed;

import com.seldetia.R;

/** Dimension resource ids the screens read. */
public abstract class DimenIds {
    public static int box_stroke_width = R.dimen.box_stroke_width;
    public static int box_stroke_width_focused = R.dimen.box_stroke_width_focused;
    public static int dialogMargin = R.dimen.dialogMargin;
    public static int n = R.dimen.plansButtonBottomPadding;
    public static int o = R.dimen.plansContentBottomPadding;
    public static int baseSize = R.dimen.baseSize;
    public static int extraSize = R.dimen.extraSize;
    public static int LANDSCAPE_WIDTH = R.dimen.LANDSCAPE_WIDTH;
    public static int PORTRAIT_WIDTH = R.dimen.PORTRAIT_WIDTH;
}
