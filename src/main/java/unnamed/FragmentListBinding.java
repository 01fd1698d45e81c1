/*
 * Holds the two views of the list screen, a grid and its empty-state view, found by id once in the
 * constructor. There are no variables and no bindings to run, so the owner fills the grid and
 * shows or hides the empty view.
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

/** Binding of fragment_list: my list: the grid and its empty view. */
public class FragmentListBinding extends ViewDataBinding {
    /**
     * The view with this id must be an EmptyStateRecyclerView; any other class fails with a
     * ClassCastException when the constructor assigns the field.
     */
    public final EmptyStateRecyclerView recyclerView;
    public final LinearLayout emptyView;

    public FragmentListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        recyclerView = root.findViewById(R.id.recyclerView);
        emptyView = root.findViewById(R.id.emptyView);
        setRootTag(root);
    }

    public static FragmentListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentListBinding(null, inflater.inflate(R.layout.fragment_list, parent, attachToParent));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every call reports that the variable was not handled.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
