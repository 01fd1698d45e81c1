/*
 * Wires the grid card layout in the style of generated bindings. The static table maps the view
 * ids to slots 1 to 7, mapBindings fills an eight-slot array with the root in slot 0, and the
 * constructor casts the slots and passes them in GridItemBinding2's parameter order. The only
 * state is mDirtyFlags: construction and invalidateAll set it and request a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The generated binding of grid_item for GridItemBinding2: the card's views; the adapter sets their values. */
public class GridItemBinding2Impl extends GridItemBinding2 {
  /**
   * No included layouts, so mapBindings receives null for them.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  /**
   * Any value other than zero means a rebind is pending. -1 sets every bit at construction, and
   * invalidateAll later sets only bit 0.
   */
  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root layout.
    sViewsWithIds.put(ViewIds5.cardView, 1);
    sViewsWithIds.put(ViewIds5.gridImage, 2);
    sViewsWithIds.put(ViewIds5.titleText, 3);
    sViewsWithIds.put(ViewIds5.subtitleText, 4);
    sViewsWithIds.put(ViewIds5.primaryLabel, 5);
    sViewsWithIds.put(ViewIds5.secondaryLabel, 6);
    sViewsWithIds.put(ViewIds5.tertiaryLabel, 7);
  }

  public GridItemBinding2Impl(DataBindingComponent bindingComponent, View root) {
    // 8 is the root slot plus the seven mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public GridItemBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows the superclass's parameters, not the slot numbers: slot 2 comes
    // first and the root, slot 0, comes second.
    super(bindingComponent, root, 0
        , (com.seldetia.util.GridItemImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    this.mDirtyFlags = -1;
    // container is the root (slot 0). Its plain tag is cleared, and setRootTag then attaches the
    // binding to the same view.
    this.container.setTag(null);
    setRootTag(root);
    // Schedules the first rebind, which only resets the flags.
    invalidateAll();
  }

  @Override
  public void setData(ItemState data) {
    // Only stores the item: no flag is set and no rebind is requested, so the views keep whatever
    // the adapter last set.
    this.data = data;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings, which clears mDirtyFlags back to 0.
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

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Reports every id and value as handled without storing anything; setData is the only way this
    // binding receives an item.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // The adapter sets the views itself; a rebind only clears the flags.
    synchronized(this) {
        // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
        mDirtyFlags = 0;
    }
  }
}
