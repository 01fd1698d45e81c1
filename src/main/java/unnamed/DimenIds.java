package unnamed;

import com.seldetia.R;

/** Dimension resource ids the screens read. */
public abstract class DimenIds {
    public static int baseSize = R.dimen.baseSize;
    public static int dialogMargin = R.dimen.dialogMargin;
    public static int extraSize = R.dimen.extraSize;
}
