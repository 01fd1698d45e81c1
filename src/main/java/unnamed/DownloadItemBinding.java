/*
 * Data binding for a layout with a root FrameLayout, a recycler view, a LinearLayout and four text
 * views, resolved once from the root view. The only binding work sets the recycler's bottom
 * padding from two dimension resources. dirtyFlags records whether that work is pending:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it and applies the
 * padding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.seldetia.ui.downloadmanager.ui.customview.EmptyRecyclerView;

public class DownloadItemBinding extends DownloadItemBindingBase {
  public static final ViewDataBinding.IncludedLayouts bindingIncludes;
  public static final SparseIntArray viewsWithIds;
  public final FrameLayout frameLayout;
  /**
   * -1 sets every bit, but the constructor's invalidateAll narrows it to bit 1, the only bit
   * executeBindings reads.
   */
  public long dirtyFlags = -1;

  static {
    bindingIncludes = null;
    viewsWithIds = new SparseIntArray();
    // Values are slots in the array mapBindings returns; slots 0 and 1 are not listed here, and
    // the constructor reads them as the frame layout and the recycler.
    viewsWithIds.put(ViewIds.contentLayout, 2);
    viewsWithIds.put(ViewIds.titleText, 3);
    viewsWithIds.put(ViewIds.subtitleText, 4);
    viewsWithIds.put(ViewIds.statusText, 5);
    viewsWithIds.put(ViewIds.detailText, 6);
  }

  public DownloadItemBinding(DataBindingComponent component, View root) {
    // 7 is the array size, covering slots 0 to 6.
    this(component, root, ViewDataBinding.mapBindings(component, root, 7, bindingIncludes, viewsWithIds));
  }

  public DownloadItemBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0, (EmptyRecyclerView) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
    recyclerView.setTag(null);
    frameLayout = (FrameLayout) bindings[0];
    frameLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long bits;
    // Flags are copied and cleared under the lock, so an invalidateAll that runs while bindings
    // execute sets the bit again and is not lost.
    synchronized (this) {
      bits = dirtyFlags;
      dirtyFlags = 0;
    }
    // The bottom padding is the sum of both dimensions in pixels, e.g. 40px + 8px gives 48px.
    if ((bits & 1) != 0) {
      ViewBindingAdapter.setPaddingBottom(
        recyclerView, recyclerView.getResources().getDimension(DimenIds.baseSize)
           + recyclerView.getResources().getDimension(DimenIds.extraSize)
      );
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so a field change never triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is accepted and nothing is stored.
    return true;
  }
}
