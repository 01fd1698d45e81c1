/*
 * Binds a card item layout. A static table maps nine child view ids to slots in a bindings array,
 * the constructor hands those views to the base class and keeps the root card, and a dirty-flag
 * field tracks whether a rebind is pending. No variables or observable fields are bound, so a
 * rebind only clears the flag.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public class CardItemBinding2 extends CardItemBinding2Base {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the bindings array. Slot 0 is the root card, which is
     * why the table starts at 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CardView cardRoot;
    /**
     * Starts nonzero so hasPendingBindings reports true until executeBindings first runs.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(ViewIds5.topContainer, 1);
        sViewsWithIds.put(ViewIds5.cardNumberId, 2);
        sViewsWithIds.put(ViewIds5.tvCardNumberId, 3);
        sViewsWithIds.put(ViewIds5.tvCardNumberValueId, 4);
        sViewsWithIds.put(ViewIds5.status_text, 5);
        sViewsWithIds.put(ViewIds5.bottomContainer, 6);
        sViewsWithIds.put(ViewIds5.expireDateTextId, 7);
        sViewsWithIds.put(ViewIds5.tvExpiryDateId, 8);
        sViewsWithIds.put(ViewIds5.tvExpiryDateValueId, 9);
    }

    public CardItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Ten slots cover the root plus the nine mapped children.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public CardItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[7], (LinearLayout) bindings[1], (LinearLayout) bindings[6], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        setRootTag(root);
        // Marks all bindings dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and reports it as handled without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
