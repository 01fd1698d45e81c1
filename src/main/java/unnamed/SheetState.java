package unnamed;

import com.stripe.android.paymentsheet.model.PaymentSelection;

/** State of the embedded sheet; holds the payment selection that SelectionSetter sets. */
public final class SheetState {
    public PaymentSelection selection;

    public final void set(PaymentSelection selection) {
        this.selection = selection;
    }
}
