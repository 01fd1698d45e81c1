/*
 * Abstract data binding that holds six toolbar views. A subclass finds the views and passes them
 * in. This class hands the component, root and local field count to ViewDataBinding and stores the
 * views as final fields.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Base binding of the details toolbar layout (included by the details screens); ToolbarBinding is
 * its implementation.
 */
public abstract class ToolbarBinding2 extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final Button actionButton;
    public final ImageView toolbarImage;
    public final TextView secondaryText;
    public final TextView primaryText;
    public final Toolbar toolbar;

    /**
     * The views are stored exactly as given, in the order appBar, actionButton, toolbarImage,
     * secondaryText, primaryText, toolbar. A subclass that swaps the two TextViews gets no error.
     */
    public ToolbarBinding2(Object component, View root, int localFieldCount, AppBarLayout appBar, Button actionButton,
                           ImageView toolbarImage, TextView secondaryText, TextView primaryText, Toolbar toolbar) {
        super(component, root, localFieldCount);
        this.appBar = appBar;
        this.actionButton = actionButton;
        this.toolbarImage = toolbarImage;
        this.secondaryText = secondaryText;
        this.primaryText = primaryText;
        this.toolbar = toolbar;
    }
}
