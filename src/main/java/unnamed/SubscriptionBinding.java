/*
 * Binding of the subscription layout. Its constructor finds the five views by id instead of
 * through a mapped bindings array. It has no variables, so the data binding hooks return false or
 * do nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.seldetia.R;

/** Binding of the fragment_subscription layout: the plans of the subscription screen. */
public class SubscriptionBinding extends ViewDataBinding {
    public final ImageView closeButton;
    public final RecyclerView plansList;
    public final TextView emptyText;
    public final Button subscribeButton;
    public final ProgressBar progressBar;

    /**
     * Zero local fields go to the superclass because nothing is observed. findViewById leaves a
     * field null if the layout lacks that id.
     */
    public SubscriptionBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        closeButton = root.findViewById(R.id.closeButton);
        plansList = root.findViewById(R.id.plansList);
        emptyText = root.findViewById(R.id.emptyText);
        subscribeButton = root.findViewById(R.id.subscribeButton);
        progressBar = root.findViewById(R.id.progressBar);
        setRootTag(root);
    }

    public static SubscriptionBinding inflate(LayoutInflater inflater) {
        // Shorthand for an unattached view with no parent.
        return inflate(inflater, null, false);
    }

    public static SubscriptionBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach false, so the layout itself is returned rather than
        // the parent. It is added by hand only when a parent is given.
        View root = inflater.inflate(R.layout.fragment_subscription, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // A null DataBindingComponent is passed rather than the default component.
        return new SubscriptionBinding(null, root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused.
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
