/*
 * Looks up the episode card's views once when the binding is created, and keeps an ItemState
 * variable that the framework can set through setVariable. No binding expressions run, because
 * executeBindings writes nothing, so the views change only through the public fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldetia.R;

/** Binding of item_episode: one episode card (latest episodes, episode lists). */
public class ItemEpisodeBinding extends ViewDataBinding {
    public final LinearLayout itemRoot;
    public final LinearLayout itemContainer;
    public final ImageView episodeImage;
    public final TextView episodeTitle;
    public final ImageView playButton;
    public final RatingBar ratingBar;
    public final TextView ratingText;
    public final TextView voteText;
    /**
     * Holds the last ItemState set, or null; nothing in this class reads it.
     */
    public ItemState mItemState;

    /**
     * localFieldCount is 0, so no observable fields are tracked. An id missing from the layout
     * leaves its field null.
     */
    public ItemEpisodeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        itemRoot = root.findViewById(R.id.itemRoot);
        itemContainer = root.findViewById(R.id.itemContainer);
        episodeImage = root.findViewById(R.id.episodeImage);
        episodeTitle = root.findViewById(R.id.episodeTitle);
        playButton = root.findViewById(R.id.playButton);
        ratingBar = root.findViewById(R.id.ratingBar);
        ratingText = root.findViewById(R.id.ratingText);
        voteText = root.findViewById(R.id.voteText);
        // Tags root with this binding so the framework can map the view back to it.
        setRootTag(root);
    }

    /**
     * Passes no binding component; attachToParent goes straight to the inflater.
     */
    public static ItemEpisodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemEpisodeBinding(null, inflater.inflate(R.layout.item_episode, parent, attachToParent));
    }

    public void setItemState(@Nullable ItemState itemState) {
        mItemState = itemState;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variable id is ignored, so any ItemState is accepted whatever id comes with it. Null
        // fails the instanceof test and returns false, so only a direct setItemState call can
        // clear the state.
        if (variable instanceof ItemState) {
            setItemState((ItemState) variable);
            return true;
        }
        return false;
    }

    /**
     * Writes nothing, so setting the item state does not change any view.
     */
    @Override
    protected void executeBindings() {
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
}
