/*
 * Looks up the row's RecyclerView and title TextView and passes them to ItemListBinding. It
 * accepts no variables and runs no bindings.
 */
package unnamed;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.seldetia.R;

/** Binding of the item_list layout (a titled row of the live channels' categories); no variables. */
public class ItemListBindingImpl extends ItemListBinding {

    public ItemListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The RecyclerView comes first, then the title, matching ItemListBinding's constructor. A
        // view of another type under either id throws ClassCastException here.
        super(bindingComponent, root, 0
                , (RecyclerView) root.findViewById(R.id.recyclerView)
                , (TextView) root.findViewById(R.id.titleView));
        // Tags root so the framework can map the view back to this binding.
        setRootTag(root);
    }

    /**
     * Refuses every variable and reports it as not handled.
     */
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
