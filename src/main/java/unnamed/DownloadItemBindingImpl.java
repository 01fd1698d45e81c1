/*
 * Binds a download list item layout that has no variables or observables. The constructor captures
 * the root FrameLayout and six TextViews from the mapped bindings. executeBindings only clears the
 * dirty bit because nothing is bound to data. setVariable accepts any id without storing it, and
 * onFieldChange never requests a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DownloadItemBindingImpl extends DownloadItemBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 6 hold the six text views found by id; slot 0 is the tagged root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds5.itemText1, 1);
        sparseIntArray.put(ViewIds5.itemText2, 2);
        sparseIntArray.put(ViewIds5.itemText3, 3);
        sparseIntArray.put(ViewIds5.itemText4, 4);
        sparseIntArray.put(ViewIds5.itemText5, 5);
        sparseIntArray.put(ViewIds5.itemText6, 6);
    }

    public DownloadItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    /**
     * Sets bit 0, the only bit in use, so hasPendingBindings reports true until executeBindings
     * next runs.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * The 0 is the number of local observable fields. The -1 in dirtyFlags is overwritten by
     * invalidateAll at the end.
     */
    public DownloadItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (FrameLayout) bindings[0], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
