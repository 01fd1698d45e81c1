/*
 * A data-binding class for the card_item layout. It holds typed references to the layout's views:
 * a root constraint layout, a card, poster and icon images, title, subtitle, description and
 * action texts, a content layout and a progress bar. Both inflate methods go through
 * ViewDataBinding.inflateInternal with R.layout.card_item. The class is abstract, so its
 * constructor is reached only through a subclass.
 */
package unnamed;

import com.seldetia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding3 extends ViewDataBinding {
    public final TextView actionText;
    public final CardView cardView;
    public final LinearLayout contentLayout;
    public final TextView descriptionText;
    public final ImageView iconImage;
    public final ProgressBar loadingProgress;
    public final ImageView posterImage;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * The parameters come in a different order from the field declarations. imageView is the
     * poster and imageView2 the icon. textView through textView3 are the title, subtitle and
     * description, and textView4 is the action text. Swapping two arguments of the same type still
     * compiles but binds the wrong view.
     */
    public CardItemBinding3(Object obj, View view, int i, ImageView imageView, ConstraintLayout constraintLayout, ImageView imageView2, CardView cardView2, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, ProgressBar progressBar, TextView textView4) {
        super(obj, view, i);
        this.posterImage = imageView;
        this.rootLayout = constraintLayout;
        this.iconImage = imageView2;
        this.cardView = cardView2;
        this.contentLayout = linearLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.descriptionText = textView3;
        this.loadingProgress = progressBar;
        this.actionText = textView4;
    }

    /**
     * Calls DataBindingUtil.getDefaultComponent() first, then inflates with no component.
     */
    public static CardItemBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The result of getDefaultComponent is discarded, and inflation always passes a null
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(layoutInflater, viewGroup, z, null);
    }

    /**
     * z is the attach-to-parent flag passed through to inflateInternal, and obj is the binding
     * component.
     */
    public static CardItemBinding3 inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (CardItemBinding3) ViewDataBinding.inflateInternal(layoutInflater, R.layout.card_item, viewGroup, z, obj);
    }
}
