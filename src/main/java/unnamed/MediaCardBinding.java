/*
 * Holds the views of one item_media_card poster card, found by id in the constructor, and keeps an
 * ItemState handed in through setVariable or setViewState. executeBindings and the other binding
 * hooks do nothing, so callers set the public views themselves; the stored state is only kept in
 * mViewState.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldetia.R;

/** Binding of item_media_card: the standard poster card of the home rows (title, subtitle, date, badges). */
public class MediaCardBinding extends ViewDataBinding {
    public final CardView card;
    public final ImageView poster;
    public final TextView title;
    public final TextView subtitle;
    public final TextView releaseDate;
    public final TextView premiumBadge;
    public final TextView newEpisodesBadge;
    public ItemState mViewState;

    public MediaCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        card = root.findViewById(R.id.cardView);
        poster = root.findViewById(R.id.poster);
        title = root.findViewById(R.id.title);
        subtitle = root.findViewById(R.id.subtitle);
        releaseDate = root.findViewById(R.id.releaseDate);
        premiumBadge = root.findViewById(R.id.premiumBadge);
        newEpisodesBadge = root.findViewById(R.id.newEpisodesBadge);
        setRootTag(root);
    }

    public static MediaCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The binding is built on the freshly inflated item_media_card view with a null
        // DataBindingComponent.
        return new MediaCardBinding(null, inflater.inflate(R.layout.item_media_card, parent, attachToParent));
    }

    public void setViewState(@Nullable ItemState viewState) {
        mViewState = viewState;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any ItemState is accepted, whatever variableId says. Any other value, null included,
        // returns false and leaves mViewState as it was, so this path cannot clear the state.
        if (variable instanceof ItemState) {
            setViewState((ItemState) variable);
            return true;
        }
        return false;
    }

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
