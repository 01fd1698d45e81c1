package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

public class PlayerLaunchOptionsBindingImpl extends PlayerLaunchOptionsBinding {
  public static final BindingBase.Includes sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  public final RelativeLayout mboundView0;

  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    // Maps each id-bearing view to its slot in the bindings array; slot 0 holds the root, so these
    // start at 1.
    sViewsWithIds.put(ViewIds5.launchOptionsContainer, 1);
    sViewsWithIds.put(ViewIds5.launchOptionsTitle, 2);
    sViewsWithIds.put(ViewIds5.firstLaunchOption, 3);
    sViewsWithIds.put(ViewIds5.secondLaunchOption, 4);
    sViewsWithIds.put(ViewIds5.thirdLaunchOption, 5);
    sViewsWithIds.put(ViewIds5.fourthLaunchOption, 6);
    sViewsWithIds.put(ViewIds5.fifthLaunchOption, 7);
    sViewsWithIds.put(ViewIds5.sixthLaunchOption, 8);
    sViewsWithIds.put(ViewIds5.launchOptionsButton, 9);
  }

  public PlayerLaunchOptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 10 slots: the root plus the nine id-mapped views. This count must exceed the largest slot
    // index above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public PlayerLaunchOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order, so each index must match
    // the slot its view id was given above.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.Button) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (com.seldetia.ui.servers.PlayerLaunchOptionView) bindings[4]
        , (com.seldetia.ui.servers.PlayerLaunchOptionView) bindings[3]
        , (com.seldetia.ui.servers.PlayerLaunchOptionView) bindings[5]
        , (com.seldetia.ui.servers.PlayerLaunchOptionView) bindings[7]
        , (com.seldetia.ui.servers.PlayerLaunchOptionView) bindings[6]
        , (com.seldetia.ui.servers.PlayerLaunchOptionView) bindings[8]
        );
    // -1 sets every dirty bit until invalidateAll narrows the flags to the single one.
    this.mDirtyFlags = -1;
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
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
        // Any nonzero flag means executeBindings has not run since the last invalidation.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Every variable id is reported as set, although nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // There are no expressions to evaluate, so a rebind only clears the flags.
        mDirtyFlags = 0;
    }
  }
}
