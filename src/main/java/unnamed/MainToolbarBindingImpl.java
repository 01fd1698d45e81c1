/*
 * Binds the main_toolbar layout. The constructor looks up the toolbar and four image views under
 * the root and hands them to ExtraBindings, and every binding hook is a no-op. No variable is
 * accepted and nothing is ever pending, so callers only use the views the base exposes.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

/** Binding of the main_toolbar layout, included as mainToolbar by the tab screens; no variables. */
public class MainToolbarBindingImpl extends ExtraBindings {

    public MainToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Zero local observable fields. The five views go to the base in this order, and an id
        // missing from the layout gives null here instead of an error.
        super(bindingComponent, root, 0
                , (Toolbar) root.findViewById(ViewIds5.toolbar)
                , (ImageView) root.findViewById(com.seldetia.R.id.logoImage)
                , (ImageView) root.findViewById(com.seldetia.R.id.toolbarSecondaryAction)
                , (ImageView) root.findViewById(com.seldetia.R.id.toolbarExtraAction)
                , (ImageView) root.findViewById(com.seldetia.R.id.searchButton));
        setRootTag(root);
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
