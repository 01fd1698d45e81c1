/*
 * Wraps an inflated item_search layout and keeps references to its card, poster, title, subtitle,
 * type label and badge views, each looked up once when the binding is built. The caller fills
 * these views directly, because every data-binding hook here does nothing, so nothing is bound or
 * refreshed on its own.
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

/** Binding of item_search: one search result or suggested title. */
public class ItemSearchBinding extends ViewDataBinding {
    public final CardView itemCard;
    public final ImageView poster;
    public final TextView title;
    public final TextView subtitle;
    public final TextView typeLabel;
    public final TextView badge;

    public ItemSearchBinding(DataBindingComponent bindingComponent, View root) {
        // The zero tells the base class that there are no observable fields to watch, which
        // matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0);
        itemCard = root.findViewById(R.id.itemCard);
        poster = root.findViewById(R.id.poster);
        title = root.findViewById(R.id.title);
        subtitle = root.findViewById(R.id.subtitle);
        typeLabel = root.findViewById(R.id.typeLabel);
        badge = root.findViewById(R.id.badge);
        // Tags the root view with this binding so that the binding can be found again from the
        // view.
        setRootTag(root);
    }

    public static ItemSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemSearchBinding(null, inflater.inflate(R.layout.item_search, parent, attachToParent));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is reported as not handled.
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
