/*
 * Abstract data binding for the card item layout. Its image view, title, subtitle and caption text
 * views and card view are final fields set once by the constructor. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with LayoutIds.CARD_ITEM.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.cardview.widget.CardView;

public abstract class CardItemBinding4 extends ViewDataBinding {
  public final ImageView imageView;

  public final TextView titleView;

  public final TextView subtitleView;

  public final CardView cardView;

  public final TextView captionView;

  public CardItemBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleView, TextView subtitleView, CardView cardView,
      TextView captionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.cardView = cardView;
    this.captionView = captionView;
  }

  public static CardItemBinding4 inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null binding component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static CardItemBinding4 inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated layout is added to root. When it is not, root can
    // still supply layout parameters.
    return ViewDataBinding.<CardItemBinding4>inflateInternal(inflater, LayoutIds.CARD_ITEM, root, attachToRoot, component);
  }
}
