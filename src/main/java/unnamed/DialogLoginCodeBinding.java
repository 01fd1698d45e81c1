/*
 * Binds the dialog_login_code layout. The constructor finds the code text and two buttons once,
 * and the inflate overloads supply a freshly inflated root. Nothing is observed and no variables
 * exist, so the data binding hooks are empty and the views change only through direct calls on
 * these fields.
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

/** Binding of the dialog_login_code layout: the TV login-code sheet. */
public class DialogLoginCodeBinding extends ViewDataBinding {
    public final TextView loginCodeText;
    public final Button scanButton;
    public final Button closeButton;

    public DialogLoginCodeBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // The count of 0 means no observable fields are tracked for this layout.
        super(bindingComponent, root, 0);
        loginCodeText = root.findViewById(R.id.loginCodeText);
        scanButton = root.findViewById(R.id.scanButton);
        // closeButton is found by the id f1, not by an id that matches its field name, so a layout
        // edit must keep that id.
        closeButton = root.findViewById(R.id.f1);
        // Registers this binding on the root view so a later lookup from the view finds it.
        setRootTag(root);
    }

    public static DialogLoginCodeBinding inflate(LayoutInflater inflater) {
        // Inflates detached. The parent-taking overload below does the actual work.
        return inflate(inflater, null, false);
    }

    public static DialogLoginCodeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new DialogLoginCodeBinding(null, inflater.inflate(R.layout.dialog_login_code, parent, attachToParent));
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

    /**
     * Empty because there are no expressions to evaluate. Texts and listeners are set directly on
     * the fields.
     */
    @Override
    protected void executeBindings() {
    }
}
