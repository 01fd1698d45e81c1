package unnamed;

import com.seldetia.R;

/** Dimension resource ids the screens read. */
public abstract class DimenIds {
    public static int box_stroke_width = R.dimen.box_stroke_width;
    public static int box_stroke_width_focused = R.dimen.box_stroke_width_focused;
    public static int dialogMargin = R.dimen.dialogMargin;
    public static int n = R.dimen.plansButtonBottomPadding;
    public static int o = R.dimen.plansContentBottomPadding;
}
