/*
 * Holds the views of the credit transactions screen, looked up by id once at construction and
 * exposed as final fields. The layout has no binding variables, so the data binding hooks below
 * only report that nothing is bound, pending or changed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.seldetia.R;

/** Binding of the activity_credit_transactions layout: the credit transactions list. */
public class CreditTransactionsBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final RecyclerView recyclerView;
    public final TextView emptyView;
    public final View progressOverlay;
    public final ProgressBar progressBar;

    public CreditTransactionsBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // Zero local fields: the base class tracks no observables, so nothing can ever trigger a
        // rebind.
        super(bindingComponent, root, 0);
        backButton = root.findViewById(R.id.backButton);
        recyclerView = root.findViewById(R.id.recyclerView);
        emptyView = root.findViewById(R.id.emptyView);
        progressOverlay = root.findViewById(R.id.progressOverlay);
        progressBar = root.findViewById(R.id.progressBar);
        setRootTag(root);
    }

    /**
     * Builds an unattached root with no parent, the form used when the root becomes a whole screen
     * rather than a child of an existing view group.
     */
    public static CreditTransactionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CreditTransactionsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new CreditTransactionsBinding(null, inflater.inflate(R.layout.activity_credit_transactions, parent, attachToParent));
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
        // False tells the base class that no tracked field changed, so no rebinding is scheduled.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
