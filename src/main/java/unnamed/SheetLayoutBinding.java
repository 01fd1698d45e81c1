/*
 * Data binding for a sheet layout with no bound variables. The static table maps eight view ids to
 * slots 1-8 of the bindings array, with slot 0 the root ConstraintLayout. The constructor hands
 * the typed views to the base class. The dirty-flag methods only track whether a rebind is
 * pending, because executeBindings has nothing to set.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public class SheetLayoutBinding extends SheetLayoutBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    static {
        // Slot numbers must match the indexes cast in the three-argument constructor; for example
        // primaryButton at 6 is read as bindings[6] into an AppCompatButton.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds5.swipeRefresh, 1);
        sViewsWithIds.put(ViewIds5.viewPager, 2);
        sViewsWithIds.put(ViewIds5.progressIndicator, 3);
        sViewsWithIds.put(ViewIds5.messageContainer, 4);
        sViewsWithIds.put(ViewIds5.messageText, 5);
        sViewsWithIds.put(ViewIds5.primaryButton, 6);
        sViewsWithIds.put(ViewIds5.buttonContainer, 7);
        sViewsWithIds.put(ViewIds5.secondaryButton, 8);
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, a pass only clears the dirty flags under the lock.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Flags are set under the lock before requestRebind, so a hasPendingBindings check made
        // during scheduling sees the pending work.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Reports every variable id as handled while storing nothing.
        return true;
    }

    public SheetLayoutBinding(DataBindingComponent dataBindingComponent, View view) {
        // 9 is the slot count: the root plus the eight ids in sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    public SheetLayoutBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (AppCompatButton) bindings[6], (AppCompatButton) bindings[8], (LinearLayout) bindings[7], (LinearLayout) bindings[4], (TextView) bindings[5], (CircularProgressIndicator) bindings[3], (ViewPager2) bindings[2], (SwipeRefreshLayout) bindings[1]);
        // Starts fully dirty; invalidateAll at the end sets the flags to 1 and requests the first
        // rebind.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        // Clears the root's tag, then setRootTag tags the root view with this binding.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
