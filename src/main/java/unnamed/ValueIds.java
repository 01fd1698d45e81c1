/*
 * Exposes the card height and width dimension ids as static fields that other code reads.
 */
package unnamed;

import com.seldetia.R;

/** Dimension resource ids. */
public abstract class ValueIds {
    public static int cardHeight = R.dimen.cardHeight;
    public static int cardWidth = R.dimen.cardWidth;
}
