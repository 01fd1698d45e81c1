/*
 * Binds the dialog_confirm layout by hand. The constructor looks up the message text and both
 * buttons once with findViewById, and the inflate overloads build the binding from a fresh
 * inflation. The layout declares no variables and observes no fields, so every binding hook below
 * does nothing.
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

/** Binding of the dialog_confirm layout: a yes/no confirmation sheet. */
public class DialogConfirmBinding extends ViewDataBinding {
    public final TextView messageText;
    public final Button confirmButton;
    public final Button cancelButton;

    public DialogConfirmBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange never has a change to report.
        super(bindingComponent, root, 0);
        // A view id absent from the inflated layout leaves its field null, and later calls on it
        // will throw.
        messageText = root.findViewById(R.id.messageText);
        confirmButton = root.findViewById(R.id.confirmButton);
        cancelButton = root.findViewById(R.id.cancelButton);
        // Tags the root view with this binding, so data binding lookups on that view return this
        // object.
        setRootTag(root);
    }

    public static DialogConfirmBinding inflate(LayoutInflater inflater) {
        // With no parent and no attaching, the caller must add the returned root view itself.
        return inflate(inflater, null, false);
    }

    public static DialogConfirmBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new DialogConfirmBinding(null, inflater.inflate(R.layout.dialog_confirm, parent, attachToParent));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no layout variables, so every variable id is reported as not handled.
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
