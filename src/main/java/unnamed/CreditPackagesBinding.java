/*
 * Holds the views of the credit packages screen, found by id once in the constructor, on top of
 * the data binding base class so the screen is inflated and tagged like any other binding. The
 * layout declares no binding variables, so each overridden hook reports that there is nothing to
 * bind, nothing pending and nothing changed.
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
import androidx.recyclerview.widget.RecyclerView;
import com.paypal.checkout.paymentbutton.PaymentButtonContainer;
import com.seldetia.R;

/** Binding of the activity_credit_packages layout: the credit packages list with balance and PayPal button. */
public class CreditPackagesBinding extends ViewDataBinding {
    public final ImageView closeButton;
    public final TextView balanceText;
    public final Button transactionsButton;
    public final RecyclerView recyclerView;
    public final TextView emptyView;
    public final PaymentButtonContainer paypalButton;
    public final View progressOverlay;
    public final ProgressBar progressBar;

    public CreditPackagesBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // Zero local fields means no observable object is ever tracked, which is why onFieldChange
        // below can return false unconditionally.
        super(bindingComponent, root, 0);
        closeButton = root.findViewById(R.id.closeButton);
        balanceText = root.findViewById(R.id.balanceText);
        transactionsButton = root.findViewById(R.id.transactionsButton);
        recyclerView = root.findViewById(R.id.recyclerView);
        emptyView = root.findViewById(R.id.emptyView);
        paypalButton = root.findViewById(R.id.paypalButton);
        progressOverlay = root.findViewById(R.id.progressOverlay);
        progressBar = root.findViewById(R.id.progressBar);
        // Tags the root with this binding, so the binding can later be fetched back from the root
        // view alone.
        setRootTag(root);
    }

    public static CreditPackagesBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller decides where the returned
        // root goes.
        return inflate(inflater, null, false);
    }

    public static CreditPackagesBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new CreditPackagesBinding(null, inflater.inflate(R.layout.activity_credit_packages, parent, attachToParent));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False tells the framework that no variable id is accepted, since this layout declares
        // none.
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
