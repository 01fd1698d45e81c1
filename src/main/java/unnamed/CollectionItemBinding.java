/*
 * A data-binding class for one collection card that declares no variables or observed fields: it
 * only holds the layout, poster image and name text found by R.id lookups, and its binding hooks
 * do nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldetia.R;

/** Binding of item_collection: one collection card. */
public class CollectionItemBinding extends ViewDataBinding {
    public final LinearLayout itemLayout;
    public final ImageView posterImage;
    public final TextView nameText;

    public CollectionItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local fields, since nothing here is observed; setRootTag then tags the root so the
        // binding can be fetched back from the view.
        super(bindingComponent, root, 0);
        itemLayout = root.findViewById(R.id.itemLayout);
        posterImage = root.findViewById(R.id.posterImage);
        nameText = root.findViewById(R.id.nameText);
        setRootTag(root);
    }

    public static CollectionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new CollectionItemBinding(null, inflater.inflate(R.layout.item_collection, parent, attachToParent));
    }

    /**
     * Rejects every variable id, so callers must set the card's views directly through the public
     * fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
