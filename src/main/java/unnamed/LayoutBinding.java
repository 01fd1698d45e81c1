/*
 * Data binding for a layout with a container, a footer, primary and secondary buttons, and title
 * and message text views. The view references are fixed at construction. Both inflate methods end
 * in inflateInternal with the welcomeScreen layout id.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class LayoutBinding extends ViewDataBinding {
    public final LinearLayout footer;
    public final LinearLayout container;
    public final Button primaryButton;
    public final TextView titleText;
    public final TextView messageText;
    public final Button secondaryButton;

    /**
     * The arguments come in a different order from the field declarations, with footer last, and
     * subclasses must pass views in this order.
     */
    public LayoutBinding(Object component, View root, int localFieldCount, LinearLayout container, Button primaryButton, TextView titleText, TextView messageText, Button secondaryButton, LinearLayout footer) {
        super(component, root, localFieldCount);
        this.container = container;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.secondaryButton = secondaryButton;
        this.footer = footer;
    }

    /**
     * The default component is fetched and passed on.
     */
    public static LayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attach set to false returns the inflated root unattached, so the
        // caller must add it to a view hierarchy.
        return (LayoutBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.welcomeScreen, null, false, component);
    }
}
