/*
 * Keeps one final reference to each view of the profiles screen, plus a viewModel field that is
 * not final. The constructor hands the binding component, root view and local field count to
 * ViewDataBinding, then stores the views in the order they arrive. A subclass has to implement
 * setViewModel, and it is the only way the bound view model changes.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.seldetia.ui.downloadmanager.ui.customview.EmptyRecyclerView;

/**
 * Views of the user-profiles screen (PlayerInfoBinding is its implementation): the profile grid,
 * the loading layout, the name input with its avatar and save buttons. Subclasses pass the views
 * in exactly this parameter order.
 */
public abstract class BaseBinding extends ViewDataBinding {
    public final LinearLayout mainAccountButton;
    public final ImageButton editButton;
    /**
     * Declared as a TextView despite its name, so the view passed in this position has to be a
     * text view.
     */
    public final TextView container;
    public final ImageButton closeButton;
    public final ConstraintLayout rootLayout;
    public final TextView saveProfileButton;
    public final LinearLayout loadingLayout;
    public final LinearLayout headerLayout;
    public final View separatorView;
    public final View dividerView;
    public final LinearLayout profilesLayout;
    public final NestedScrollView contentScrollView;
    public final CircularProgressIndicator progressIndicator;
    public final FrameLayout loader;
    public final EmptyRecyclerView profilesRecyclerView;
    public final TextView subtitleText;
    public final CircularImageView chooseAvatarButton;
    public final TextInputLayout profileNameInput;

    /** Not final: subclasses replace it through setViewModel. */
    public DetailsViewModel viewModel;

    /**
     * Each view is matched by its position in the argument list. editButton and closeButton are
     * both ImageButton, and several LinearLayout and TextView arguments sit next to each other, so
     * swapping two of them still compiles but binds the wrong view.
     */
    public BaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout mainAccountButton,
                       ImageButton editButton, TextView container, ImageButton closeButton, ConstraintLayout rootLayout,
                       TextView saveProfileButton, LinearLayout loadingLayout, LinearLayout headerLayout,
                       View separatorView, View dividerView, LinearLayout profilesLayout,
                       NestedScrollView contentScrollView, CircularProgressIndicator progressIndicator,
                       FrameLayout loader, EmptyRecyclerView profilesRecyclerView, TextView subtitleText,
                       CircularImageView chooseAvatarButton, TextInputLayout profileNameInput) {
        // Java requires the super call to come first. localFieldCount is the number of observable
        // fields the data-binding base class tracks for this layout.
        super(bindingComponent, root, localFieldCount);
        this.mainAccountButton = mainAccountButton;
        this.editButton = editButton;
        this.container = container;
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
        this.saveProfileButton = saveProfileButton;
        this.loadingLayout = loadingLayout;
        this.headerLayout = headerLayout;
        this.separatorView = separatorView;
        this.dividerView = dividerView;
        this.profilesLayout = profilesLayout;
        this.contentScrollView = contentScrollView;
        this.progressIndicator = progressIndicator;
        this.loader = loader;
        this.profilesRecyclerView = profilesRecyclerView;
        this.subtitleText = subtitleText;
        this.chooseAvatarButton = chooseAvatarButton;
        this.profileNameInput = profileNameInput;
    }

    /**
     * Abstract, so each concrete binding decides how the new view model reaches the views.
     */
    public abstract void setViewModel(DetailsViewModel viewModel);
}
