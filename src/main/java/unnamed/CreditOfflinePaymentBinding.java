/*
 * Data-binding class for the offline credit payment screen that holds its views and declares no
 * variables: the constructor finds each of the ten views by R.id once, and every binding hook is
 * empty or returns false, so the screen's code reads and writes the public fields directly.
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
import com.google.android.material.textfield.TextInputLayout;
import com.seldetia.R;

/** Binding of the activity_credit_offline_payment layout: an offline credit purchase request. */
public class CreditOfflinePaymentBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final TextView packageText;
    public final TextView amountText;
    /**
     * The three inputs are TextInputLayout wrappers; their typed text comes from getEditText(),
     * which is null when a layout holds no edit field.
     */
    public final TextInputLayout methodInput;
    public final TextInputLayout referenceInput;
    public final TextInputLayout noteInput;
    /**
     * attachButton pairs with attachmentText, and submitButton with progressBar, as separate
     * views; nothing in this binding links their states.
     */
    public final Button attachButton;
    public final TextView attachmentText;
    public final Button submitButton;
    public final ProgressBar progressBar;

    /**
     * bindingComponent may be null, as both inflate methods pass.
     */
    public CreditOfflinePaymentBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        backButton = root.findViewById(R.id.backButton);
        packageText = root.findViewById(R.id.packageText);
        amountText = root.findViewById(R.id.amountText);
        methodInput = root.findViewById(R.id.methodInput);
        referenceInput = root.findViewById(R.id.referenceInput);
        noteInput = root.findViewById(R.id.noteInput);
        attachButton = root.findViewById(R.id.attachButton);
        attachmentText = root.findViewById(R.id.attachmentText);
        submitButton = root.findViewById(R.id.submitButton);
        progressBar = root.findViewById(R.id.progressBar);
        setRootTag(root);
    }

    /**
     * Inflates with no parent and attach false, so the returned root is the new layout itself and
     * its root layout attributes are not turned into params, having no parent to build them from.
     */
    public static CreditOfflinePaymentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CreditOfflinePaymentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new CreditOfflinePaymentBinding(null, inflater.inflate(R.layout.activity_credit_offline_payment, parent, attachToParent));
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
