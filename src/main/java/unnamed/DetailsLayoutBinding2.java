/*
 * Data binding for an 18-view layout that only resolves views. The static viewIdMap gives each
 * view id a slot from 1 to 18, mapBindings fills a 19-slot array with the root in slot 0, and the
 * constructor casts each slot into the base class's typed view fields. No binding variables are
 * declared, so the only state is dirtyFlags: invalidateAll sets it, hasPendingBindings reports it
 * and executeBindings clears it, each under the instance lock.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;

public class DetailsLayoutBinding2 extends ViewDataBindingBase2 {
    /**
     * Null tells mapBindings that the layout has no included layouts to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts bindingComponent = null;
    /**
     * Keys are view ids; values are the index each view gets in the bindings array.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(ViewIds5.scrollView, 1);
        viewIdMap.put(ViewIds5.contentLayout, 2);
        viewIdMap.put(ViewIds5.frameContainer, 3);
        viewIdMap.put(ViewIds5.loadingAnimation, 4);
        viewIdMap.put(ViewIds5.animationLayout, 5);
        viewIdMap.put(ViewIds5.animationText, 6);
        viewIdMap.put(ViewIds5.messageText, 7);
        viewIdMap.put(ViewIds5.footerLayout, 8);
        viewIdMap.put(ViewIds5.infoText, 9);
        viewIdMap.put(ViewIds5.detailText, 10);
        viewIdMap.put(ViewIds5.descriptionText, 11);
        viewIdMap.put(ViewIds5.progressLayout, 12);
        viewIdMap.put(ViewIds5.progressText, 13);
        viewIdMap.put(ViewIds5.progressBar, 14);
        viewIdMap.put(ViewIds5.statusText, 15);
        viewIdMap.put(ViewIds5.headerLayout, 16);
        viewIdMap.put(ViewIds5.detailsButton, 17);
        viewIdMap.put(ViewIds5.labelText, 18);
    }

    public DetailsLayoutBinding2(DataBindingComponent component, View root) {
        // 19 is the array size: the root in slot 0 plus the 18 mapped views.
        this(component, root, mapBindings(component, root, 19, bindingComponent, viewIdMap));
    }

    public DetailsLayoutBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // Each cast must match the slot assigned in viewIdMap; a view of another type fails here
        // with a ClassCastException.
        super(component, root, 0, (LinearLayout) bindings[16], (TextView) bindings[18], (TextView) bindings[9], (TextView) bindings[15], (ProgressBar) bindings[14], (LinearLayout) bindings[12], (TextView) bindings[13], (TextView) bindings[11], (FrameLayout) bindings[3], (LinearLayout) bindings[2], (TextView) bindings[10], (TextView) bindings[7], (Button) bindings[17], (NestedScrollView) bindings[1], (LottieAnimationView) bindings[4], (LinearLayout) bindings[5], (FrameLayout) bindings[0], (TextView) bindings[6], (LinearLayout) bindings[8]);
        // -1 marks every flag bit dirty until invalidateAll below replaces it with 1.
        this.dirtyFlags = -1L;
        // Clears the tag on rootLayout before setRootTag ties this binding to root; invalidateAll
        // then marks it dirty and requests the first rebind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there are no variables to track separately; requestRebind
            // runs after the lock is released.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until the next executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No views are updated here; executing bindings only clears the pending state.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as accepted, but nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}
