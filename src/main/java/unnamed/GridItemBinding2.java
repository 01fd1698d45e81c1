/*
 * Data-binding base for a grid card with a poster, title, subtitle, year and two badges inside a
 * container and a card view. Both inflate overloads build it from the grid item layout; the
 * shorter one delegates with a null binding component. Binding an ItemState through setData is
 * left to generated subclasses.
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

public abstract class GridItemBinding2 extends ViewDataBinding {

    /**
     * Holds the bound item; subclasses supply setData.
     */
    public ItemState data;

    public final GridItemImageView poster;

    public final LinearLayout container;

    public final TextView title;

    public final TextView subtitle;

    public final TextView year;

    public final CardView card;

    public final TextView badge;
    public final TextView premiumBadge;

    public GridItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, GridItemImageView poster, LinearLayout container, TextView title, TextView subtitle, TextView year, CardView card, TextView badge, TextView premiumBadge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.poster = poster;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
        this.year = year;
        this.card = card;
        this.badge = badge;
        this.premiumBadge = premiumBadge;
    }

    public abstract void setData(ItemState data);

    public static GridItemBinding2 inflate(LayoutInflater inflater, ViewGroup root,
                                           boolean attachToRoot) {
        // The default component is fetched but not used; null is passed on as the binding
        // component instead.
        DataBindingUtil.getDefaultComponent();
        return GridItemBinding2.inflate(inflater, root, attachToRoot, null);
    }

    public static GridItemBinding2 inflate(LayoutInflater inflater, ViewGroup root,
                                           boolean attachToRoot, Object bindingComponent) {
        // Inflates LayoutIds.gridItem through ViewDataBinding.inflateInternal. The cast throws
        // ClassCastException if that layout produces another binding class.
        return (GridItemBinding2) ViewDataBinding.inflateInternal(inflater, LayoutIds.gridItem, root, attachToRoot, bindingComponent);
    }
}
