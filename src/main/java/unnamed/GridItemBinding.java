/*
 * Data binding for a grid item whose only live binding is the visibility of two image views,
 * driven by the boolean in the bound item's state observable. Changes come in through
 * onFieldChange or setItem, set bits in dirtyFlags under the object lock and request a rebind.
 * executeBindings then snapshots and clears the bits and applies visibility. Bit 1 marks a state
 * change, bit 2 an item change and bit 4 a full invalidation.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.seldetia.util.GridItemImageView;

public class GridItemBinding extends BaseBinding2 {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots 3 to 8 of the bindings array; slots 0 to 2 are located by their
     * binding tags instead.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final GridItemImageView leftImage;
    public final GridItemImageView rightImage;
    public long dirtyFlags = -1;

    static {
        viewsWithIds.put(ViewIds5.cardView, 3);
        viewsWithIds.put(ViewIds5.gridImage, 4);
        viewsWithIds.put(ViewIds5.titleText, 5);
        viewsWithIds.put(ViewIds5.primaryLabel, 6);
        viewsWithIds.put(ViewIds5.secondaryLabel, 7);
        viewsWithIds.put(ViewIds5.tertiaryLabel, 8);
    }

    public GridItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }

    public GridItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (GridItemImageView) bindings[4], (LinearLayout) bindings[0], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (CardView) bindings[3], (TextView) bindings[5]);
        this.container.setTag(null);
        this.leftImage = (GridItemImageView) bindings[1];
        GridItemImageView gridItemImageView = this.leftImage;
        gridItemImageView.setTag(null);
        this.rightImage = (GridItemImageView) bindings[2];
        this.rightImage.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Only a whole-object change (field id 0) marks bit 2; other field ids report no change.
     * onStateChanged follows the same rule with bit 1.
     */
    private boolean onItemChanged(ItemState itemState, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
            return true;
        }
    }

    private boolean onStateChanged(ObservableValue observableValue, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and resetting together under the lock keeps any change that arrives
            // meanwhile for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemState smallStateClass = this.item;
        int visibilityState = 0;
        long flags = dirtyFlags & 7;
        if (flags != 0) {
            ObservableValue state = (smallStateClass != null) ? smallStateClass.state : null;
            // Points observer slot 0 at the current item's state, so after the item is replaced
            // the old observable is no longer tracked.
            this.updateRegistration(0, state);
            // A null item, a null state or a null value unboxes to false, which leaves the images
            // visible.
            boolean hidden = ViewDataBinding.safeUnbox(state != null ? (Boolean) state.getValue() : null);
            if (flags != 0) {
                dirtyFlags |= hidden ? 16 : 8;
            }
            // 8 is View.GONE and 0 is View.VISIBLE. Example: setItem with a state holding true
            // sets bit 2, hidden becomes true, and both images become GONE.
            visibilityState = hidden ? 8 : 0;
        }
        if ((dirtyFlags & 7) != 0) {
            this.leftImage.setVisibility(visibilityState);
            this.rightImage.setVisibility(visibilityState);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, since bit 4 alone makes executeBindings re-read
            // everything.
            this.dirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Local field 0 is the state observable and field 1 is the item, matching the slots given
        // to updateRegistration.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            return this.onItemChanged((ItemState) obj, i2);
        }
        return this.onStateChanged((ObservableValue) obj, i2);
    }

    @Override
    public void setItem(ItemState itemState) {
        // Registers the item in slot 1 so that its own changes reach onItemChanged.
        this.updateRegistration(1, itemState);
        this.item = itemState;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object var) {
        // Variable id 2 is the only one accepted; setItem notifies the same id.
        if (2 != i) {
            return false;
        }
        this.setItem((ItemState) var);
        return true;
    }
}
