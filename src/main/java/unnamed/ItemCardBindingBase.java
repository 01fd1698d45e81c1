/*
 * Holds the views of an item card as final fields, filled once by a concrete binding through the
 * constructor. The subclass finds the views and does any binding; this class only stores them for
 * callers to reach.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the item card binding (ItemCardBinding): a card with two labelled actions and a third
 * action button.
 */
public abstract class ItemCardBindingBase extends ViewDataBinding {
    public final LinearLayout firstActionLayout;
    public final LinearLayout secondActionLayout;
    public final ImageView iconImage;
    public final ImageView cardImage;
    public final ImageButton firstActionButton;
    public final ImageButton secondActionButton;
    public final CardView card;
    public final TextView cardTitle;
    public final LinearLayout cardDetailsLayout;
    public final TextView cardSubtitle;
    public final ImageButton thirdActionButton;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final ConstraintLayout rootLayout;

    /**
     * The parameter order must match the field list exactly. Adjacent parameters share types (two
     * LinearLayouts, two ImageViews, two ImageButtons), and there are three ImageButtons in all,
     * so a swap still compiles and silently wires the wrong view.
     */
    public ItemCardBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout firstActionLayout, LinearLayout secondActionLayout, ImageView iconImage, ImageView cardImage, ImageButton firstActionButton, ImageButton secondActionButton, CardView card, TextView cardTitle, LinearLayout cardDetailsLayout, TextView cardSubtitle, ImageButton thirdActionButton, TextView firstLabel, TextView secondLabel, ConstraintLayout rootLayout) {
        // localFieldCount is handed to ViewDataBinding, which sizes its tracking of observed
        // fields from it.
        super(bindingComponent, root, localFieldCount);
        this.firstActionLayout = firstActionLayout;
        this.secondActionLayout = secondActionLayout;
        this.iconImage = iconImage;
        this.cardImage = cardImage;
        this.firstActionButton = firstActionButton;
        this.secondActionButton = secondActionButton;
        this.card = card;
        this.cardTitle = cardTitle;
        this.cardDetailsLayout = cardDetailsLayout;
        this.cardSubtitle = cardSubtitle;
        this.thirdActionButton = thirdActionButton;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.rootLayout = rootLayout;
    }
}
