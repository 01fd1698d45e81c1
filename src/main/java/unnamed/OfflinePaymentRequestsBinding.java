/*
 * Holds direct references to the views of the offline payment requests screen, looked up once by
 * id when the binding is built from an inflated layout. The two inflate methods are the entry
 * points: both inflate activity_offline_payment_requests and pass the resulting view to the
 * constructor. The binding declares no variables and no observed fields, so every data-binding
 * hook is a fixed no-op, and any content on these views has to be set through the fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputLayout;
import com.seldetia.R;

/** Binding of the activity_offline_payment_requests layout: the offline payment requests: the form for a plan and the list of requests. */
public class OfflinePaymentRequestsBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final LinearLayout formLayout;
    public final TextView planText;
    public final TextInputLayout methodInput;
    public final TextInputLayout referenceInput;
    public final TextInputLayout nameInput;
    public final TextInputLayout emailInput;
    public final TextInputLayout phoneInput;
    public final TextInputLayout noteInput;
    public final Button attachButton;
    public final TextView attachmentText;
    public final Button submitButton;
    public final RecyclerView recyclerView;
    public final TextView emptyView;
    public final ProgressBar progressBar;

    /**
     * Each findViewById searches the whole tree under root, so a field is null when the layout has
     * no view with that id; the zero passed to the super constructor means no observable fields
     * are tracked.
     */
    public OfflinePaymentRequestsBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        backButton = root.findViewById(R.id.backButton);
        formLayout = root.findViewById(R.id.formLayout);
        planText = root.findViewById(R.id.planText);
        methodInput = root.findViewById(R.id.methodInput);
        referenceInput = root.findViewById(R.id.referenceInput);
        nameInput = root.findViewById(R.id.nameInput);
        emailInput = root.findViewById(R.id.emailInput);
        phoneInput = root.findViewById(R.id.phoneInput);
        noteInput = root.findViewById(R.id.noteInput);
        attachButton = root.findViewById(R.id.attachButton);
        attachmentText = root.findViewById(R.id.attachmentText);
        submitButton = root.findViewById(R.id.submitButton);
        recyclerView = root.findViewById(R.id.recyclerView);
        emptyView = root.findViewById(R.id.emptyView);
        progressBar = root.findViewById(R.id.progressBar);
        // Tags the root view with this binding, so the same binding can be fetched again from that
        // view later.
        setRootTag(root);
    }

    /**
     * Inflates without a parent, so the view is not attached and the layout params of its XML root
     * are not resolved against a container.
     */
    public static OfflinePaymentRequestsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OfflinePaymentRequestsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new OfflinePaymentRequestsBinding(null, inflater.inflate(R.layout.activity_offline_payment_requests, parent, attachToParent));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is declared, so every id is refused.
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
