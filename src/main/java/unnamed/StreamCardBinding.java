/*
 * Data binding for a three-view card layout. inflate creates the view, and the two-argument
 * constructor maps its tagged views into an array using sViewsWithIds. The three-argument
 * constructor then casts that array into the public fields. There are no variables or observed
 * fields, so the binding hooks return false or do nothing.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of the stream_card layout (a related channel on the channel details screen); no variables. */
public class StreamCardBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the bindings array, and the constructor's casts rely on
     * these slots: 0 card, 1 image, 2 title.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds5.cardView, 0);
        sViewsWithIds.put(ViewIds5.imageView, 1);
        sViewsWithIds.put(ViewIds5.titleView, 2);
    }

    public final CardView cardView;
    public final ImageView imageView;
    public final TextView titleView;

    public StreamCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for 3 slots, matching the three entries in sViewsWithIds, so adding
        // a view means raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    public StreamCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are registered because nothing is observed.
        super(bindingComponent, root, 0);
        cardView = (CardView) bindings[0];
        imageView = (ImageView) bindings[1];
        titleView = (TextView) bindings[2];
        setRootTag(root);
    }

    public static StreamCardBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and is added by hand only when a parent exists, so a
        // null parent with attachToParent true just yields a detached view.
        View root = inflater.inflate(LayoutIds.streamCard, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new StreamCardBinding(DataBindingUtil.getDefaultComponent(), root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is refused with false.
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
