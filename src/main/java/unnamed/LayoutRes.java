/*
 * Exposes two layout ids as static, non-final fields.
 */
package unnamed;

import com.seldetia.R;

/** Layout resource ids. */
public abstract class LayoutRes {
    public static int item_numbered = R.layout.item_numbered;
    public static int promoDialog = R.layout.dialog_web_promo;
}
