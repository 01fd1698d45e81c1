/*
 * Wires the fifteen views of an episode detail page into typed fields using the data-binding
 * runtime. The static table maps each view id to a slot index, mapBindings fills an array of that
 * many slots from the inflated tree, and the second constructor casts each slot to its field type.
 * The layout declares no variables or observable fields, so every binding hook is a no-op.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the activity_episode_details layout (EpisodeDetailsActivity: one episode's still,
 * rating, overview, play and up-next); no variables. EpisodeDetailsBinding, despite its name, is
 * the reel item's binding.
 */
public class EpisodePageBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds5.contentView, 0);
        sViewsWithIds.put(ViewIds5.backButton, 1);
        sViewsWithIds.put(ViewIds5.castButton, 2);
        sViewsWithIds.put(ViewIds5.loadingView, 3);
        sViewsWithIds.put(ViewIds5.placeholderView, 4);
        sViewsWithIds.put(ViewIds5.stillImageLarge, 5);
        sViewsWithIds.put(ViewIds5.stillImage, 6);
        sViewsWithIds.put(ViewIds5.titleText, 7);
        sViewsWithIds.put(ViewIds5.seasonText, 8);
        sViewsWithIds.put(ViewIds5.ratingBar, 9);
        sViewsWithIds.put(ViewIds5.voteText, 10);
        sViewsWithIds.put(ViewIds5.overviewText, 11);
        sViewsWithIds.put(ViewIds5.playButton, 12);
        sViewsWithIds.put(ViewIds5.upNextButton, 13);
        sViewsWithIds.put(ViewIds5.upNextLabel, 14);
    }

    public final View contentView;
    public final ImageView backButton;
    public final ImageView castButton;
    public final ProgressBar loadingView;
    public final View placeholderView;
    public final ImageView stillImageLarge;
    public final ImageView stillImage;
    public final TextView titleText;
    public final TextView seasonText;
    public final RatingBar ratingBar;
    public final TextView voteText;
    public final TextView overviewText;
    public final Button playButton;
    public final View upNextButton;
    public final TextView upNextLabel;

    public EpisodePageBinding(DataBindingComponent bindingComponent, View root) {
        // The 15 passed here is the slot count and must equal the number of entries in the table
        // above, or slots would be missing or out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    public EpisodePageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so onFieldChange never has anything to react to.
        super(bindingComponent, root, 0);
        contentView = (View) bindings[0];
        backButton = (ImageView) bindings[1];
        castButton = (ImageView) bindings[2];
        loadingView = (ProgressBar) bindings[3];
        placeholderView = (View) bindings[4];
        stillImageLarge = (ImageView) bindings[5];
        stillImage = (ImageView) bindings[6];
        titleText = (TextView) bindings[7];
        seasonText = (TextView) bindings[8];
        ratingBar = (RatingBar) bindings[9];
        voteText = (TextView) bindings[10];
        overviewText = (TextView) bindings[11];
        playButton = (Button) bindings[12];
        upNextButton = (View) bindings[13];
        upNextLabel = (TextView) bindings[14];
        // Tags the root with this binding so the data-binding library can later return the same
        // instance for that view.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any variable id is reported as unhandled.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
