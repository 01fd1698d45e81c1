/*
 * Holds the views of one grid item: an image, a container, three labels, a card and a title. It
 * also holds an item field that is not final, and the setItem implementation replaces it. The
 * constructor sets each view once from its argument.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import com.seldetia.util.GridItemImageView;

/**
 * Base of the grid item binding (GridItemBinding).
 */
public abstract class BaseBinding2 extends ViewDataBinding {
    public final GridItemImageView gridImage;
    public final LinearLayout container;
    public final TextView primaryLabel;
    public final TextView secondaryLabel;
    public final TextView tertiaryLabel;
    public final CardView cardView;
    public final TextView titleText;
    /** The bound item; its state hides the side images (GridItemBinding). */
    public ItemState item;

    /**
     * Implemented by the concrete binding, which replaces the item field.
     */
    public abstract void setItem(ItemState item);

    /**
     * primaryLabel, secondaryLabel, tertiaryLabel and titleText are all TextView, so only argument
     * order keeps each label on the intended view.
     */
    public BaseBinding2(Object bindingComponent, View root, int localFieldCount, GridItemImageView gridImage, LinearLayout container, TextView primaryLabel, TextView secondaryLabel, TextView tertiaryLabel, CardView cardView, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.gridImage = gridImage;
        this.container = container;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.tertiaryLabel = tertiaryLabel;
        this.cardView = cardView;
        this.titleText = titleText;
    }
}
