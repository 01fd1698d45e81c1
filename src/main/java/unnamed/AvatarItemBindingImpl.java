package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AvatarItemBindingImpl extends AvatarItemBinding {
  public static final BindingBase.Includes sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root layout, so the mapped views take slots 1 and 2.
    sViewsWithIds.put(ViewIds5.avatarImage, 1);
    sViewsWithIds.put(ViewIds5.avatarLabel, 2);
  }

  public AvatarItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 3 slots: the root plus the two id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public AvatarItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (com.mikhaellopez.circularimageview.CircularImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        );
    // -1 marks every bit dirty until invalidateAll resets the flags to the single one.
    this.mDirtyFlags = -1;
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One flag is enough because this layout declares no variables.
        mDirtyFlags = 0x1L;
    }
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
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // There are no expressions, so a rebind only clears the flags.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
