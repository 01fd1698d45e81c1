/*
 * Gives the payment details screen three views: the payment id text, its state text and a continue
 * button, each looked up by id once in the constructor. inflate builds the layout and wraps it.
 * Callers set the texts and the button's listener themselves, because the binding holds no
 * expressions.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.seldetia.R;

/** Binding of the activity_payment_details layout: the PayPal payment result (id and state). */
public class ActivityPaymentDetailsBinding extends ViewDataBinding {
    public final TextView idText;
    public final TextView stateText;
    public final Button continueButton;

    public ActivityPaymentDetailsBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // No observable fields are registered, so onFieldChange has nothing to report.
        super(bindingComponent, root, 0);
        idText = root.findViewById(R.id.idText);
        stateText = root.findViewById(R.id.stateText);
        continueButton = root.findViewById(R.id.continueButton);
        // Tags the root with this binding so the library can find the binding from the view.
        setRootTag(root);
    }

    public static ActivityPaymentDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPaymentDetailsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new ActivityPaymentDetailsBinding(null, inflater.inflate(R.layout.activity_payment_details, parent, attachToParent));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false, because the layout declares no variables.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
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
