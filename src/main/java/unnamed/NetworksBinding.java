/*
 * Hand-written data binding for the networks grid. inflate creates the view from
 * fragment_networks, and the constructor looks up the grid and the empty-results text by id. The
 * class declares no binding variables and no observed fields, so every binding hook does nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.R;

/** Binding of fragment_networks: the networks grid. */
public class NetworksBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView noResults;

    public NetworksBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells ViewDataBinding that there are no observed local fields.
        super(bindingComponent, root, 0);
        recyclerView = root.findViewById(R.id.recyclerView);
        noResults = root.findViewById(R.id.noResults);
        // Tags the root view so the binding can be found from it.
        setRootTag(root);
    }

    public static NetworksBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new NetworksBinding(null, inflater.inflate(R.layout.fragment_networks, parent, attachToParent));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is reported as not handled.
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
