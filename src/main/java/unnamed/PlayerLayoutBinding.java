/*
 * Data-binding class for a player toolbar layout. A static table maps view ids to slots 1 to 19 of
 * the array filled by mapBindings. The constructor casts each slot to its view type in the order
 * the superclass expects, with slot 0 holding the root Toolbar. Dirty flags track pending work,
 * but executeBindings only clears them, and the view model is stored without updating any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import androidx.appcompat.widget.Toolbar;
import androidx.mediarouter.app.MediaRouteButton;

import com.mikhaellopez.circularimageview.CircularImageView;

public class PlayerLayoutBinding extends BasePlayerLayoutBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Keys are view ids and values are array slots. The root toolbar is not listed here and sits
     * at slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1 so a new binding reports pending work until executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(ViewIds5.toolbarStartLayout, 1);
        sViewsWithIds.put(ViewIds5.toolbarEndLayout, 2);
        sViewsWithIds.put(ViewIds5.backContainer, 3);
        sViewsWithIds.put(ViewIds5.backButton, 4);
        sViewsWithIds.put(ViewIds5.reportContainer, 5);
        sViewsWithIds.put(ViewIds5.reportButton, 6);
        sViewsWithIds.put(ViewIds5.titleText, 7);
        sViewsWithIds.put(ViewIds5.actionsLayout, 8);
        sViewsWithIds.put(ViewIds5.castContainer, 9);
        sViewsWithIds.put(ViewIds5.castButton, 10);
        sViewsWithIds.put(ViewIds5.menuContainer, 11);
        sViewsWithIds.put(ViewIds5.menuButton, 12);
        sViewsWithIds.put(ViewIds5.qualityContainer, 13);
        sViewsWithIds.put(ViewIds5.qualityButton, 14);
        sViewsWithIds.put(ViewIds5.qualityText, 15);
        sViewsWithIds.put(ViewIds5.settingsContainer, 16);
        sViewsWithIds.put(ViewIds5.settingsButton, 17);
        sViewsWithIds.put(ViewIds5.userLayout, 18);
        sViewsWithIds.put(ViewIds5.userAvatar, 19);
    }

    public PlayerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the superclass parameters. A slot holding another view type makes
        // its cast throw ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout) bindings[8], (FrameLayout) bindings[3], (ImageView) bindings[4], (MediaRouteButton) bindings[10], (FrameLayout) bindings[9], (FrameLayout) bindings[11], (ImageView) bindings[12], (LinearLayout) bindings[1], (LinearLayout) bindings[2], (ImageView) bindings[6], (TextView) bindings[15], (FrameLayout) bindings[13], (ImageView) bindings[14], (FrameLayout) bindings[16], (ImageView) bindings[17], (Toolbar) bindings[0], (FrameLayout) bindings[5], (TextView) bindings[7], (CircularImageView) bindings[19], (LinearLayout) bindings[18]);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }

    public PlayerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 20 is the array size, covering slot 0 and the nineteen mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public void setViewModel(DetailsViewModel viewModel) {
        // Stores the model without setting dirty flags or requesting a rebind.
        this.viewModel = viewModel;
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
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks bindings as pending. requestRebind is called after the lock
            // is released.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2 is handled. Any other id returns false, telling the caller it was not
        // set.
        if (2 == variableId) {
            setViewModel((DetailsViewModel) variable);
            return true;
        }
        return false;
    }
}
