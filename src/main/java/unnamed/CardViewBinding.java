/*
 * Keeps final references to the outlined card's image, two frame layouts, the Outline view, three
 * detail texts, a card and a label. It also holds an ItemState field that is not final, which the
 * subclass replaces through setViewModel. Views are set once in the constructor, after the
 * ViewDataBinding base.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import com.seldetia.util.Outline;

/**
 * Base of the outlined card binding (CardViewBindingImpl).
 */
public abstract class CardViewBinding extends ViewDataBinding {
    public final ImageView cardImage;
    public final FrameLayout container;
    public final Outline outline;
    public final FrameLayout frameLayout;
    public final TextView detailTextStart;
    public final TextView detailTextMiddle;
    public final TextView detailTextEnd;
    public final CardView cardView;
    public final TextView labelText;
    /** The bound item; its state hides the image (CardViewBindingImpl). */
    public ItemState mViewModel;

    /**
     * The concrete binding implements this and stores the given ItemState in mViewModel.
     */
    public abstract void setViewModel(ItemState viewModel);

    /**
     * container and frameLayout are both FrameLayout, and detailTextStart, detailTextMiddle,
     * detailTextEnd and labelText are all TextView. Their positions must match the field order or
     * the views are bound crosswise.
     */
    public CardViewBinding(Object bindingComponent, View root, int localFieldCount, ImageView cardImage, FrameLayout container, Outline outline, FrameLayout frameLayout, TextView detailTextStart, TextView detailTextMiddle, TextView detailTextEnd, CardView cardView, TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.cardImage = cardImage;
        this.container = container;
        this.outline = outline;
        this.frameLayout = frameLayout;
        this.detailTextStart = detailTextStart;
        this.detailTextMiddle = detailTextMiddle;
        this.detailTextEnd = detailTextEnd;
        this.cardView = cardView;
        this.labelText = labelText;
    }
}
