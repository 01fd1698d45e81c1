/*
 * Dimension resource ids for the player controls. Each value is an id that must be resolved
 * through Resources to get a size.
 */
package unnamed;

import com.seldetia.R;

/** Dimension ids of the player controls. */
public abstract class DimenRes {
    public static int barLength = R.dimen.barLength;
    public static int barWidth = R.dimen.barWidth;
    public static int bottomOffset = R.dimen.bottomOffset;
    public static int compactTextSize = R.dimen.compactTextSize;
    public static int iconSize = R.dimen.iconSize;
    public static int minOffset = R.dimen.minOffset;
    public static int sideOffset = R.dimen.sideOffset;
    public static int smallIconSize = R.dimen.smallIconSize;
    public static int topOffset = R.dimen.topOffset;
}
