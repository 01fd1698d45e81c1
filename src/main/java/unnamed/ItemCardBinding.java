/*
 * Data binding for a card layout with an image, a title, a subtitle and three action buttons; it
 * only locates views and binds no variables. mapBindings fills a 14-slot array in which slot 0 is
 * the root and slots 1 to 13 hold the ids in sViewsWithIds. The constructor passes each slot to
 * the base class, cast to its view type. Dirty flags are guarded by the instance lock and only
 * record whether a rebind is pending.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public class ItemCardBinding extends ItemCardBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each value is the slot index that mapBindings uses for that view id, so the numbers must
        // stay in step with the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds5.card, 1);
        sViewsWithIds.put(ViewIds5.cardImage, 2);
        sViewsWithIds.put(ViewIds5.cardTitle, 3);
        sViewsWithIds.put(ViewIds5.cardSubtitle, 4);
        sViewsWithIds.put(ViewIds5.cardDetailsLayout, 5);
        sViewsWithIds.put(ViewIds5.iconImage, 6);
        sViewsWithIds.put(ViewIds5.firstActionLayout, 7);
        sViewsWithIds.put(ViewIds5.firstActionButton, 8);
        sViewsWithIds.put(ViewIds5.secondActionLayout, 9);
        sViewsWithIds.put(ViewIds5.secondActionButton, 10);
        sViewsWithIds.put(ViewIds5.thirdActionButton, 11);
        sViewsWithIds.put(ViewIds5.firstLabel, 12);
        sViewsWithIds.put(ViewIds5.secondLabel, 13);
    }

    /**
     * Starts non-zero, so hasPendingBindings reports true until the first rebind clears it.
     */
    public long mDirtyFlags = -1L;

    public ItemCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base-class parameter order differs from the slot order, so each cast names its slot
        // explicitly; for example the card view sits in slot 1 but is passed seventh.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[7],
                (LinearLayout) bindings[9],
                (ImageView) bindings[6],
                (ImageView) bindings[2],
                (ImageButton) bindings[8],
                (ImageButton) bindings[10],
                (CardView) bindings[1],
                (TextView) bindings[3],
                (LinearLayout) bindings[5],
                (TextView) bindings[4],
                (ImageButton) bindings[11],
                (TextView) bindings[12],
                (TextView) bindings[13],
                (ConstraintLayout) bindings[0]);

        // Clears the root layout's tag before setRootTag records this binding on the root view;
        // invalidateAll then schedules the first pass.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no bound expressions, executing the bindings only clears the pending flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing it.
        return true; // No variables used
    }
}
