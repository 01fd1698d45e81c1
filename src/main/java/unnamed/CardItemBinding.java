/*
 * Data-binding class for the card item layout. It holds the card, image, container and three text
 * views of that layout, plus the ItemState that a concrete subclass binds through setItem. Both
 * inflate overloads end in ViewDataBinding.inflateInternal with LayoutIds.cardItem, so the object
 * returned is the binding generated for that layout.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.seldetia.util.GridItemImageView;

public abstract class CardItemBinding extends ViewDataBinding {
    public final CardView cardView;
    public final LinearLayout container;

    public ItemState item;
    public final TextView titleView;
    public final TextView badgeView;
    public final TextView subtitleView;
    public final GridItemImageView imageView;

    public abstract void setItem(ItemState itemState);

    public CardItemBinding(Object obj, View view, int i, CardView cardView, GridItemImageView imageView, LinearLayout container, TextView titleView, TextView subtitleView, TextView badgeView) {
        super(obj, view, i);
        this.cardView = cardView;
        this.imageView = imageView;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.badgeView = badgeView;
    }

    public static CardItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The result of getDefaultComponent is not kept; this overload passes null as the binding
        // component to the four-argument overload.
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    public static CardItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // attachToParent decides whether the inflated root is added to viewGroup. The cast holds
        // only while the binding generated for this layout extends this class.
        return (CardItemBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.cardItem, viewGroup, attachToParent, obj);
    }
}
