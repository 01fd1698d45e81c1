/*
 * Data binding for the item_list layout that exposes its RecyclerView and title TextView. The
 * shorter inflate overload passes a null binding component to the longer one, which inflates
 * through ViewDataBinding.inflateInternal.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemListBinding extends ViewDataBinding
{
  public final RecyclerView recyclerView;
  public final TextView titleView;
  
  public ItemListBinding(Object object, View view, int localFieldCount, RecyclerView recyclerView, TextView titleView) {
    super(object, view, localFieldCount);
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }
  
  public static ItemListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    // The result of getDefaultComponent is not passed on; a null component is used here.
    return inflate(inflater, parent, attachToParent, null);
  }
  
  public static ItemListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
    // The cast holds only if the item_list layout binds to this class.
    return (ItemListBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.item_list, parent, attachToParent, component);
  }
}
