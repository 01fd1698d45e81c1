package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

public class ToolbarBinding extends ToolbarBinding2 {
    public static final ViewDataBinding.IncludedLayouts bindingComponent = null;
    /**
     * Maps view ids to slots 1 to 6 of the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;
    public final LinearLayout rootLayout;

    static {
        viewIdMap.put(ViewIds5.appBar, 1);
        viewIdMap.put(ViewIds5.toolbar, 2);
        viewIdMap.put(ViewIds5.toolbarImage, 3);
        viewIdMap.put(ViewIds5.primaryText, 4);
        viewIdMap.put(ViewIds5.secondaryText, 5);
        viewIdMap.put(ViewIds5.actionButton, 6);
    }

    public ToolbarBinding(DataBindingComponent component, View root) {
        // Seven slots: the root plus six mapped views.
        this(component, root, mapBindings(component, root, 7, bindingComponent, viewIdMap));
    }

    public ToolbarBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Each cast assumes the layout's view type at that slot. A mismatch throws
        // ClassCastException.
        super(component, root, 0, (AppBarLayout) bindings[1], (Button) bindings[6], (ImageView) bindings[3], (TextView) bindings[5], (TextView) bindings[4], (Toolbar) bindings[2]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind straight after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so executing only clears the dirty flag.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are held, and every id is reported as accepted.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
