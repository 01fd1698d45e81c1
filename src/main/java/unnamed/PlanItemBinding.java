/*
 * Wraps an inflated plan card and hands its seven views to callers as final fields found once by
 * id. It declares no binding variables and no observed fields, so its data-binding overrides
 * report nothing pending and bind nothing; the code that uses it writes text and visibility into
 * the fields itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.seldetia.R;

/** Binding of the plan_item layout: one plan card of the plans sheet. */
public class PlanItemBinding extends ViewDataBinding {
    public final LinearLayout planCard;
    public final TextView nameText;
    public final TextView badge;
    public final TextView priceText;
    public final TextView periodText;
    public final TextView featuresText;
    public final TextView checkmark;

    /**
     * Passes 0 observed fields to the base; setRootTag stores this binding on root so
     * DataBindingUtil.getBinding(root) can find it later. A view id missing from the layout leaves
     * its field null.
     */
    public PlanItemBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        planCard = root.findViewById(R.id.planCard);
        nameText = root.findViewById(R.id.nameText);
        badge = root.findViewById(R.id.badge);
        priceText = root.findViewById(R.id.priceText);
        periodText = root.findViewById(R.id.periodText);
        featuresText = root.findViewById(R.id.featuresText);
        checkmark = root.findViewById(R.id.checkmark);
        setRootTag(root);
    }

    /**
     * With no parent, the root's layout_ attributes are not resolved against any container.
     */
    public static PlanItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PlanItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new PlanItemBinding(null, inflater.inflate(R.layout.plan_item, parent, attachToParent));
    }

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
