/*
 * Keeps final references to a card's view, image and three texts. They are set once in the
 * constructor after ViewDataBinding is initialised, and the class has no bound variable.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the card binding (CardBinding): image, title, subtitle and detail text in a card.
 */
public abstract class CardBindingBase extends ViewDataBinding {
    public final CardView cardView;
    public final ImageView cardImage;
    public final TextView cardDetail;
    public final TextView cardSubtitle;
    public final TextView cardTitle;

    /**
     * cardDetail, cardSubtitle and cardTitle are all TextView, so only argument order decides
     * which text lands where.
     */
    public CardBindingBase(Object bindingComponent, View root, int localFieldCount, CardView cardView, ImageView cardImage, TextView cardDetail, TextView cardSubtitle, TextView cardTitle) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.cardImage = cardImage;
        this.cardDetail = cardDetail;
        this.cardSubtitle = cardSubtitle;
        this.cardTitle = cardTitle;
    }
}
