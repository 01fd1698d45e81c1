/*
 * Data binding for a layout with seventeen id'd views and no binding variables. The constructor
 * resolves the views into an array by slot and casts each into the base class. It then tags the
 * root and marks the binding dirty. executeBindings only clears the dirty flag, because there is
 * nothing to bind.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;

import com.seldetia.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FormLayoutBinding extends ViewDataBinder  {

    /**
     * null means the layout includes no other layouts.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots 1 to 17 are used here, and slot 0
     * is cast as the FrameLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.customDialog, 1);
        sViewsWithIds.put(R.id.customDialogCloseTooltip, 2);
        sViewsWithIds.put(R.id.customDialogClosedBtn, 3);
        sViewsWithIds.put(R.id.customDialogWishUs, 4);
        sViewsWithIds.put(R.id.couponBtnsLayout, 5);
        sViewsWithIds.put(R.id.discountPercentage, 6);
        sViewsWithIds.put(R.id.discountCode, 7);
        sViewsWithIds.put(R.id.closeCoupon, 8);
        sViewsWithIds.put(R.id.couponValueError, 9);
        sViewsWithIds.put(R.id.couponCardView, 10);
        sViewsWithIds.put(R.id.couponTitle, 11);
        sViewsWithIds.put(R.id.showCoupon, 12);
        sViewsWithIds.put(R.id.couponPrice, 13);
        sViewsWithIds.put(R.id.price, 14);
        sViewsWithIds.put(R.id.continueToPurchaseBtn, 15);
        sViewsWithIds.put(R.id.customDialogPlanDesc, 16);
        sViewsWithIds.put(R.id.customDialogPlanValue, 17);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the single bit this
     * binding uses.
     */
    public long mDirtyFlags = -1L;

    public FormLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size, covering slots 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public FormLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order, so each cast must match
        // the view type at that slot; for example, slot 2, customDialogCloseTooltip, is cast to
        // ImageButton.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[17]
            , (android.view.View) bindings[16]
            , (android.widget.EditText) bindings[9]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.EditText) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
        );
        // Clears rootLayout's tag before setRootTag tags the root view with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so scheduling a rebind does not hold this object's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id and discards the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, this only clears the flag, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
