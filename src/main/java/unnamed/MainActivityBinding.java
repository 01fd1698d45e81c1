/*
 * Data-binding class for the main screen. It maps the layout's views into a fixed array of slots,
 * passes them to the base class as typed fields, and nests the included toolbar binding. A
 * dirtyFlags bitmask records pending work: invalidateAll sets it and asks for a rebind,
 * executeBindings clears it and runs the toolbar's bindings, and hasPendingBindings checks both
 * this binding and the toolbar. Writes to dirtyFlags happen inside synchronized(this).
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public class MainActivityBinding extends GeneratedBindingBase {
    /**
     * Sized for the same 14 slots that mapBindings fills in the constructor.
     */
    public static final IncludedLayouts includes = new IncludedLayouts(14);
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        // The toolbar layout is included under slot 1, and its binding lands in slot 2, which the
        // constructor casts to ExtraBindings.
        includes.setIncludes(1, new String[]{"main_toolbar"}, new int[]{2},
                new int[]{LayoutIds.main_toolbar});
        // Slots 3 to 13 come from these view ids, and each index must match the casts in the
        // second constructor; for example, slot 6 is cast to SmartMaterialSpinner.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds5.coordinatorLayout, 3);
        viewIdMap.put(ViewIds5.swipeRefreshLayout, 4);
        viewIdMap.put(ViewIds5.nestedScrollView, 5);
        viewIdMap.put(ViewIds5.spinner, 6);
        viewIdMap.put(ViewIds5.recyclerView, 7);
        viewIdMap.put(ViewIds5.upperLayout, 8);
        viewIdMap.put(ViewIds5.upperText, 9);
        viewIdMap.put(ViewIds5.upperSubtext, 10);
        viewIdMap.put(ViewIds5.progressIndicator, 11);
        viewIdMap.put(ViewIds5.lowerLayout, 12);
        viewIdMap.put(ViewIds5.lowerText, 13);
    }

    public MainActivityBinding(DataBindingComponent bindingComponent,
                               View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewIdMap));
    }

    public MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (LinearLayout) bindings[12]
                , (CoordinatorLayout) bindings[3]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[9]
                , (SmartMaterialSpinner) bindings[6]
                , (CircularProgressIndicator)
                bindings[11], (RecyclerView) bindings[7]
                , (NestedScrollView) bindings[5]
                , (TextView) bindings[13]
                , (SwipeRefreshLayout) bindings[4]
                , (TextView) bindings[10]
                , (ExtraBindings) bindings[2]
        );
        // invalidateAll at the end overwrites this all-bits value and leaves only the value 2.
        this.dirtyFlags = -1L;
        this.appBarLayout.setTag(null);
        this.rootLayout.setTag(null);
        setContainedBinding(this.mainToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one handled; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return this.onToolbarChanged(
                        (ExtraBindings) object
                        , fieldId);
            default:
                return false;
        }
    }

    private boolean onToolbarChanged(ExtraBindings
                                            toolbar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Field 0 on the toolbar sets bit 1 and returns true to request a rebind;
                    // other field ids change nothing.
                    this.dirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock before the toolbar runs, so a change flagged
            // during that run stays set.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.mainToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // For example, 2 after invalidateAll or 1 after a toolbar change counts as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.mainToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any earlier bits are replaced by the single value
            // 2.
            this.dirtyFlags = 2L;
        }
        this.mainToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the nested toolbar binding observes with the same lifecycle owner.
        this.mainToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as handled, and the value is ignored.
        return true;
    }
}
