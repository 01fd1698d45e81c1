/*
 * Keeps references to the views of the plan payment screen, found by id when the binding is built:
 * the plan's name and price, a Stripe button, a PayPal button container, an offline button and a
 * progress bar. Both inflate methods inflate activity_payment and pass its view to the
 * constructor; the data-binding hooks are no-ops since the binding has no variables or observed
 * fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.paypal.checkout.paymentbutton.PaymentButtonContainer;
import com.seldetia.R;

/** Binding of the activity_payment layout: the payment method choice for a plan. */
public class PaymentBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final TextView planNameText;
    public final TextView planPriceText;
    public final Button stripeButton;
    /**
     * A PayPal checkout view class, so activity_payment must declare this id with that type or the
     * assignment fails with a ClassCastException.
     */
    public final PaymentButtonContainer paypalButton;
    public final Button offlineButton;
    public final ProgressBar progressBar;

    public PaymentBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        backButton = root.findViewById(R.id.backButton);
        planNameText = root.findViewById(R.id.planNameText);
        planPriceText = root.findViewById(R.id.planPriceText);
        stripeButton = root.findViewById(R.id.stripeButton);
        paypalButton = root.findViewById(R.id.paypalButton);
        offlineButton = root.findViewById(R.id.offlineButton);
        progressBar = root.findViewById(R.id.progressBar);
        setRootTag(root);
    }

    public static PaymentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PaymentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new PaymentBinding(null, inflater.inflate(R.layout.activity_payment, parent, attachToParent));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false: with no expressions there is never a binding waiting to run.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
