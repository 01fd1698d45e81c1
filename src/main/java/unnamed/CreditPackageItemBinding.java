/*
 * Looks up the four child views of one credit package card once, at construction, so a list row
 * can reach them through fields instead of repeated findViewById calls; inflate builds the card
 * and wraps it in one step.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.seldetia.R;

/** View binding of item_credit_package: one credit package card of CreditPackageAdapter. */
public final class CreditPackageItemBinding {
    public final View root;
    public final TextView nameText, creditsText, priceText;
    public final Button purchaseButton;

    /**
     * Each lookup returns null when the inflated layout has no view with that id, so these fields
     * are only as complete as item_credit_package.
     */
    public CreditPackageItemBinding(View root) {
        this.root = root;
        nameText = root.findViewById(R.id.nameText);
        creditsText = root.findViewById(R.id.creditsText);
        priceText = root.findViewById(R.id.priceText);
        purchaseButton = root.findViewById(R.id.purchaseButton);
    }

    public static CreditPackageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new CreditPackageItemBinding(inflater.inflate(R.layout.item_credit_package, parent, attach));
    }

    public View getRoot() {
        return root;
    }
}
