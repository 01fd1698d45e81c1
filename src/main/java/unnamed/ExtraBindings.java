/*
 * Holds the shared toolbar views for generated bindings of the main toolbar layout. A concrete
 * subclass finds the views and hands them in, and this class only stores them for callers.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the included main toolbar binding (layout main_toolbar): toolbar, logo and the search and
 * action icons.
 */
public abstract class ExtraBindings extends ViewDataBinding {
    public final Toolbar toolbar;
    public final ImageView logoImage;
    public final ImageView toolbarSecondaryAction;
    public final ImageView toolbarExtraAction;
    public final ImageView searchButton;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its observable-field tracking
     * from it.
     */
    public ExtraBindings(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar, ImageView logoImage, ImageView toolbarSecondaryAction, ImageView toolbarExtraAction, ImageView searchButton) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.logoImage = logoImage;
        this.toolbarSecondaryAction = toolbarSecondaryAction;
        this.toolbarExtraAction = toolbarExtraAction;
        this.searchButton = searchButton;
    }
}
