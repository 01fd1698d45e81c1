// Stand-in for Stripe Link's menu item interface (newer release than the served 20.47.3; the copied code names it
// MenuRow): a row's text, test tag and visibility.
package unnamed;

import com.stripe.android.core.strings.ResolvableString;

public interface MenuRow {
    ResolvableString getText();

    String getTag();

    boolean isVisible();
}
