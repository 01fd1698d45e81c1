/*
 * Holds the four text views of one transaction row, found by id once so CreditTransactionAdapter's
 * holder can set them directly. It extends the data binding base without any variables, so every
 * binding hook is a no-op that reports nothing to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.seldetia.R;

/** Binding of the item_credit_transaction layout: one entry of the credit ledger. */
public class CreditTransactionItemBinding extends ViewDataBinding {
    public final TextView descriptionText;
    public final TextView amountText;
    public final TextView dateText;
    public final TextView balanceText;

    public CreditTransactionItemBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // Passes zero local fields, so no observable is ever registered and onFieldChange never
        // has anything to react to.
        super(bindingComponent, root, 0);
        descriptionText = root.findViewById(R.id.descriptionText);
        amountText = root.findViewById(R.id.amountText);
        dateText = root.findViewById(R.id.dateText);
        balanceText = root.findViewById(R.id.balanceText);
        // Stores this binding as the root's tag, the link the data binding library uses to find a
        // binding from its view.
        setRootTag(root);
    }

    public static CreditTransactionItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CreditTransactionItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // CreditTransactionAdapter passes its parent with attachToParent false: the parent
        // supplies layout params while the RecyclerView adds the view itself.
        return new CreditTransactionItemBinding(null, inflater.inflate(R.layout.item_credit_transaction, parent, attachToParent));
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
