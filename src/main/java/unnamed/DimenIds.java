package unnamed;

import com.seldetia.R;

/** Dimension resource ids the screens read. */
public abstract class DimenIds {
    public static int bannerMaxHeight = R.dimen.bannerMaxHeight;
    public static int bannerMinHeight = R.dimen.bannerMinHeight;
    public static int dialogMargin = R.dimen.dialogMargin;
    public static int itemHeight = R.dimen.itemHeight;
    public static int itemWidth = R.dimen.itemWidth;
}
