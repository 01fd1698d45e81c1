/*
 * Two text appearance style ids, copied from the app's R class when this class initialises.
 */
package unnamed;

import com.seldetia.R;

/** Style resource ids. */
public abstract class StyleIds {
    public static int subtitleTextAppearance = R.style.subtitleTextAppearance;
    public static int titleTextAppearance = R.style.titleTextAppearance;
}
