/*
 * Holds the row's layout and its text view, given once by a subclass together with
 * ViewDataBinding's count of observed fields.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the one-text row binding (SimpleRowBinding).
 */
public abstract class SimpleRowBindingBase extends ViewDataBinding {
    public final LinearLayout rowLayout;
    public final TextView rowText;

    public SimpleRowBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout rowLayout, TextView rowText) {
        super(bindingComponent, root, localFieldCount);
        this.rowLayout = rowLayout;
        this.rowText = rowText;
    }
}
