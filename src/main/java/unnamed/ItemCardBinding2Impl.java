/*
 * A concrete binding for a channel card that only looks up its views and hands them to
 * ItemCardBinding2. With no variables, nothing is bound at runtime.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.seldetia.R;

/** Binding of the item_card layout (a channel card of a live row); no variables. */
public class ItemCardBinding2Impl extends ItemCardBinding2 {

    public ItemCardBinding2Impl(DataBindingComponent bindingComponent, View root) {
        // The views are passed in the order ItemCardBinding2's constructor declares them. Each
        // cast throws ClassCastException if the view found under that id has another type.
        super(bindingComponent, root, 0
                , (ImageView) root.findViewById(R.id.thumbImage)
                , (TextView) root.findViewById(R.id.titleText)
                , (TextView) root.findViewById(R.id.subtitleText)
                , (CardView) root.findViewById(R.id.cardView)
                , (TextView) root.findViewById(R.id.detailText));
        // setRootTag marks root with this binding, so the data binding framework can find the
        // binding from the view.
        setRootTag(root);
    }

    /**
     * Every variable is refused, so setting one through the framework reports false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
