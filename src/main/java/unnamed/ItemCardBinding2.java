/*
 * Data-binding class for the itemCard layout. It holds five final view fields, and its static
 * inflate helpers go through ViewDataBinding.inflateInternal.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCardBinding2 extends ViewDataBinding {
  public final CardView cardView;

  public final TextView detailText;

  public final TextView subtitleText;

  public final ImageView thumbImage;

  public final TextView titleText;

  /**
   * The arguments come as thumbImage, titleText, subtitleText, cardView, detailText, which is not
   * the order the fields are declared in; callers must follow this order.
   */
  public ItemCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbImage, TextView titleText, TextView subtitleText, CardView cardView,
      TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbImage = thumbImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.cardView = cardView;
    this.detailText = detailText;
  }

  public static ItemCardBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The default component that is fetched here is discarded, and a null component is passed on.
    DataBindingUtil.getDefaultComponent();
    return ItemCardBinding2.inflate(inflater, root, attachToRoot, null);
  }

  public static ItemCardBinding2 inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates LayoutIds.itemCard and casts the result; when attachToRoot is true, the inflated
    // view is added to root.
    return (ItemCardBinding2) ViewDataBinding.inflateInternal(inflater, LayoutIds.itemCard, root, attachToRoot, component);
  }
}
