/*
 * Binds dialog_request. It looks up a close icon, a request row and two buttons once by id, and
 * the inflate overloads build it from a new inflation. The layout has no variables or observed
 * fields, so each data binding override is a no-op, and behavior comes only from listeners set on
 * these fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.seldetia.R;

/** Binding of the dialog_request layout: the request sheet of one title. */
public class DialogRequestBinding extends ViewDataBinding {
    /**
     * closeIcon, cancelButton and closeButton are three separate views. Wiring a listener on one
     * does not wire the others.
     */
    public final ImageView closeIcon;
    /**
     * A LinearLayout rather than a Button, so its click listener goes on the layout.
     */
    public final LinearLayout requestButton;
    public final Button cancelButton;
    public final Button closeButton;

    public DialogRequestBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // No observed fields, consistent with onFieldChange returning false.
        super(bindingComponent, root, 0);
        closeIcon = root.findViewById(R.id.closeIcon);
        requestButton = root.findViewById(R.id.requestButton);
        cancelButton = root.findViewById(R.id.cancelButton);
        closeButton = root.findViewById(R.id.closeButton);
        // Links the root view to this binding for later lookup from the view.
        setRootTag(root);
    }

    public static DialogRequestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogRequestBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The binding wraps whatever view the inflater returns and runs the id lookups on it.
        return new DialogRequestBinding(null, inflater.inflate(R.layout.dialog_request, parent, attachToParent));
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
