/*
 * Holds the five text views of one offline payment request row, found by id under the inflated
 * root; it is a plain holder, not a data binding, so it keeps no tag or observed state.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldetia.R;

/** View binding of item_payment_request: one offline payment request of PaymentRequestAdapter. */
public final class PaymentRequestItemBinding {
    public final View root;
    public final TextView planText, amountText, referenceText, statusText, reasonText;

    public PaymentRequestItemBinding(View root) {
        this.root = root;
        planText = root.findViewById(R.id.planText);
        amountText = root.findViewById(R.id.amountText);
        referenceText = root.findViewById(R.id.referenceText);
        statusText = root.findViewById(R.id.statusText);
        reasonText = root.findViewById(R.id.reasonText);
    }

    /**
     * The returned binding's root is the view LayoutInflater gives back for these arguments.
     */
    public static PaymentRequestItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new PaymentRequestItemBinding(inflater.inflate(R.layout.item_payment_request, parent, attach));
    }

    public View getRoot() {
        return root;
    }
}
