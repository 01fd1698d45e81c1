/*
 * Data-binding class for a layout whose root is a ConstraintLayout holding five identified views,
 * with no bound variables or expressions. The constructor maps the inflated view tree into a
 * six-slot array, passes slots 1 to 5 to the superclass and schedules a first rebind. mDirtyFlags
 * then records whether a rebind is pending, and executeBindings has nothing to apply except
 * clearing it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public class ProgressViewBinding extends ProgressLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each value is the view's slot in the bindings array; slot 0 holds the root view.
        sViewsWithIds.put(ViewIds5.contentContainer, 1);
        sViewsWithIds.put(ViewIds5.overlayContainer, 2);
        sViewsWithIds.put(ViewIds5.frameContainer, 3);
        sViewsWithIds.put(ViewIds5.actionButton, 4);
        sViewsWithIds.put(ViewIds5.progressIndicator, 5);
    }

    public long mDirtyFlags = -1L;
    public final ConstraintLayout mRootView;

    public ProgressViewBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the array size: the root plus the five views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ProgressViewBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
            ) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[3], (LinearLayout) bindings[1], (CircularProgressIndicator) bindings[5], (RelativeLayout) bindings[2], (Button) bindings[4]);
        this.mRootView = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag associates this binding with root.
        this.mRootView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing the value.
        return true;
    }
}
