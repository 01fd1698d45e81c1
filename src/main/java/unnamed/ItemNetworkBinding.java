/*
 * Holds the card, logo and name views of one network card, looked up once at creation. It takes no
 * variables and runs no binding expressions, so the views change only through its public fields.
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

/** Binding of item_network: one network card. */
public class ItemNetworkBinding extends ViewDataBinding {
    public final CardView card;
    public final ImageView logoImage;
    public final TextView nameText;

    /**
     * localFieldCount is 0, so no observable fields are tracked. An id missing from the layout
     * leaves its field null.
     */
    public ItemNetworkBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        card = root.findViewById(R.id.card);
        logoImage = root.findViewById(R.id.logoImage);
        nameText = root.findViewById(R.id.nameText);
        setRootTag(root);
    }

    /**
     * Inflates item_network and wraps it with a null binding component; attachToParent goes
     * straight to the inflater.
     */
    public static ItemNetworkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemNetworkBinding(null, inflater.inflate(R.layout.item_network, parent, attachToParent));
    }

    /**
     * Every variable is refused and reported as not handled.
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
