/*
 * Binds the configuration screen's root layout, list and continue button through mapBindings,
 * which walks the inflated tree once and places each view whose id is registered in sViewsWithIds
 * at its slot in an array.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of the activity_configuration layout (the first launch's language choice); no variables. */
public class ConfigurationBinding extends ViewDataBinding {
    /**
     * The slot numbers here must match the indexes the constructor casts from; swapping one gives
     * a ClassCastException or a wrong view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.rootLayout, 0);
        sViewsWithIds.put(ViewIds.recyclerView, 1);
        sViewsWithIds.put(ViewIds.continueButton, 2);
    }

    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final Button continueButton;

    public ConfigurationBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots for three registered views; the null means no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    public ConfigurationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // A registered id missing from the layout leaves its slot null, and the field null with
        // it.
        rootLayout = (ConstraintLayout) bindings[0];
        recyclerView = (RecyclerView) bindings[1];
        continueButton = (Button) bindings[2];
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
