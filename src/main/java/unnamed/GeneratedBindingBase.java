/*
 * Subclasses look up the views and pass them into the constructor. The constructor stores each one
 * under its id name and then again under a role name, so both groups of fields point to the same
 * objects. Nothing here creates, shows or hides a view, and the binding hooks are left to the
 * subclass.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Binding of the live channels layouts (fragment_streaming, fragment_seamless_streaming):
 * the genre selector above the channel rows, the loading indicator and the error block. The
 * fragments read the views under their roles (appBar, genreSelector, errorLayout ...), the
 * generated subclass under the view ids; both names hold the same view.
 */
public abstract class GeneratedBindingBase extends ViewDataBinding {
    /**
     * Id-named fields, one for each constructor parameter, each assigned directly from it.
     */
    public final AppBarLayout appBarLayout;
    public final ConstraintLayout rootLayout;
    public final LinearLayout lowerLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayout upperLayout;
    public final TextView upperText;
    public final SmartMaterialSpinner spinner;
    public final CircularProgressIndicator progressIndicator;
    public final RecyclerView recyclerView;
    public final NestedScrollView nestedScrollView;
    public final TextView lowerText;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView upperSubtext;
    /**
     * This is the binding of the included toolbar layout, not a view.
     */
    public final ExtraBindings mainToolbar;

    /**
     * Role aliases, each assigned from one of the parameters above, so changing a view through
     * either name changes the same object. For example, genreSelector is upperLayout and errorText
     * is lowerText.
     */
    public final AppBarLayout appBar;
    public final ExtraBindings toolbarLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final CircularProgressIndicator progressBar;
    public final LinearLayout genreSelector;
    public final TextView genreTitle;
    /**
     * Holds the same TextView as upperSubtext, so setting its visibility or text under either name
     * affects the other.
     */
    public final TextView emptyView;
    /**
     * Holds the same spinner as the spinner field, even though the field name differs.
     */
    public final SmartMaterialSpinner genresPlaceholder;
    public final LinearLayout errorLayout;
    public final TextView errorText;
    public final CoordinatorLayout contentContainer;

    /**
     * localFieldCount and component are passed straight to ViewDataBinding; the subclass shown
     * passes 0 fields.
     */
    public GeneratedBindingBase(Object component, View root, int localFieldCount
            , AppBarLayout appBarLayout
            , ConstraintLayout rootLayout
            , LinearLayout lowerLayout
            , CoordinatorLayout coordinatorLayout
            , LinearLayout upperLayout
            , TextView upperText
            , SmartMaterialSpinner spinner
            , CircularProgressIndicator progressIndicator
            , RecyclerView recyclerView
            , NestedScrollView nestedScrollView
            , TextView lowerText
            , SwipeRefreshLayout swipeRefreshLayout
            , TextView upperSubtext
            , ExtraBindings mainToolbar
    ) {
        super(component, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.rootLayout = rootLayout;
        this.lowerLayout = lowerLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.upperLayout = upperLayout;
        this.upperText = upperText;
        this.spinner = spinner;
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
        this.nestedScrollView = nestedScrollView;
        this.lowerText = lowerText;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.upperSubtext = upperSubtext;
        this.mainToolbar = mainToolbar;
        // The aliases read the parameters, not the id fields, so their order relative to the lines
        // above does not matter. A new view needs both a parameter and an alias added here.
        this.appBar = appBarLayout;
        this.toolbarLayout = mainToolbar;
        this.swipeRefresh = swipeRefreshLayout;
        this.progressBar = progressIndicator;
        this.genreSelector = upperLayout;
        this.genreTitle = upperText;
        this.emptyView = upperSubtext;
        this.genresPlaceholder = spinner;
        this.errorLayout = lowerLayout;
        this.errorText = lowerText;
        this.contentContainer = coordinatorLayout;
    }
}
