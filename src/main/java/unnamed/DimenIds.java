package unnamed;

import com.seldetia.R;

/** Dimension resource ids the screens read. */
public abstract class DimenIds {
    public static int baseSize = R.dimen.baseSize;
    public static int dialogMargin = R.dimen.dialogMargin;
    public static int extraSize = R.dimen.extraSize;
    public static int LANDSCAPE_WIDTH = R.dimen.LANDSCAPE_WIDTH;
    public static int PORTRAIT_WIDTH = R.dimen.PORTRAIT_WIDTH;
}
