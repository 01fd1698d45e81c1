/*
 * Binding of the registration success screen: a toolbar and a continue button, looked up by id. It
 * declares no variables, so the binding hooks do nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.seldetia.R;

/** Binding of the activity_registration_success layout: the registration success screen. */
public class SuccessBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final Button continueButton;

    /**
     * Zero local fields are registered because nothing is observed.
     */
    public SuccessBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        continueButton = root.findViewById(R.id.continueButton);
        setRootTag(root);
    }

    public static SuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SuccessBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent and attachToParent go straight to LayoutInflater.inflate, which returns the
        // parent itself when attaching. The constructor then searches from that parent and tags it
        // as the root. With a null parent, the inflated layout is returned.
        return new SuccessBinding(null, inflater.inflate(R.layout.activity_registration_success, parent, attachToParent));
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
