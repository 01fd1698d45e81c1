/*
 * Binds dialog_options, a layout of four action rows. The constructor resolves each row once by
 * id, and the inflate overloads create the root first. No variables or observed fields exist, so
 * the remaining overrides are stubs that report nothing pending and nothing handled.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldetia.R;

/** Binding of dialog_options: the options of a continue-watching item (play, remove, share, details). */
public class DialogOptionsBinding extends ViewDataBinding {
    /**
     * The actions are LinearLayout views rather than buttons, so click listeners attach to the
     * layouts themselves.
     */
    public final LinearLayout playButton;
    public final LinearLayout removeButton;
    public final LinearLayout shareButton;
    public final LinearLayout detailsButton;

    /**
     * bindingComponent is null on every path through inflate below, even though the parameter is
     * not marked nullable.
     */
    public DialogOptionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        playButton = root.findViewById(R.id.playButton);
        removeButton = root.findViewById(R.id.removeButton);
        shareButton = root.findViewById(R.id.shareButton);
        detailsButton = root.findViewById(R.id.detailsButton);
        // Makes the binding retrievable from the root view through the data binding lookups.
        setRootTag(root);
    }

    public static DialogOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout parameters, and it is attached only when attachToParent is
        // true.
        return new DialogOptionsBinding(null, inflater.inflate(R.layout.dialog_options, parent, attachToParent));
    }

    public static DialogOptionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since there are no bindings to run.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
