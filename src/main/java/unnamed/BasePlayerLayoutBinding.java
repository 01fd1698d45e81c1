/*
 * Stores twenty view references for the top bar: containers, image buttons, a cast route button,
 * quality and title texts, a toolbar and a user avatar. Each is assigned exactly once, after the
 * base ViewDataBinding has been set up. The class declares no setter for viewModel, so whatever
 * binds the view model writes the public field directly.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Base for the generated binding of the player's top bar layout; each view field is final and set
 * once in the constructor, and viewModel is the bound variable.
 */
public abstract class BasePlayerLayoutBinding extends ViewDataBinding {
    public final LinearLayout actionsLayout;
    public final FrameLayout backContainer;
    public final ImageView backButton;
    /**
     * A MediaRouteButton from androidx.mediarouter. Tapping it opens the media route chooser used
     * for casting.
     */
    public final MediaRouteButton castButton;
    public final FrameLayout castContainer;
    public final FrameLayout menuContainer;
    public final ImageView menuButton;
    public final LinearLayout toolbarStartLayout;
    public final LinearLayout toolbarEndLayout;
    public final ImageView reportButton;
    public final TextView qualityText;
    public final FrameLayout qualityContainer;
    public final ImageView qualityButton;
    public final FrameLayout settingsContainer;
    public final ImageView settingsButton;
    public final Toolbar toolbar;
    public final FrameLayout reportContainer;
    public final TextView titleText;
    public final CircularImageView userAvatar;
    public final LinearLayout userLayout;
    /**
     * Not final and has no setter in this class, so callers set it directly.
     */
    public DetailsViewModel viewModel;

    /**
     * The arguments include five ImageView, six FrameLayout and four LinearLayout in a row. An
     * order mistake among views of the same type compiles and silently binds the wrong view.
     */
    public BasePlayerLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout actionsLayout, FrameLayout backContainer, ImageView backButton, MediaRouteButton castButton,
            FrameLayout castContainer, FrameLayout menuContainer, ImageView menuButton, LinearLayout toolbarStartLayout,
            LinearLayout toolbarEndLayout, ImageView reportButton, TextView qualityText, FrameLayout qualityContainer,
            ImageView qualityButton, FrameLayout settingsContainer, ImageView settingsButton, Toolbar toolbar,
            FrameLayout reportContainer, TextView titleText, CircularImageView userAvatar, LinearLayout userLayout) {
        // The base constructor has to run before any field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.actionsLayout = actionsLayout;
        this.backContainer = backContainer;
        this.backButton = backButton;
        this.castButton = castButton;
        this.castContainer = castContainer;
        this.menuContainer = menuContainer;
        this.menuButton = menuButton;
        this.toolbarStartLayout = toolbarStartLayout;
        this.toolbarEndLayout = toolbarEndLayout;
        this.reportButton = reportButton;
        this.qualityText = qualityText;
        this.qualityContainer = qualityContainer;
        this.qualityButton = qualityButton;
        this.settingsContainer = settingsContainer;
        this.settingsButton = settingsButton;
        this.toolbar = toolbar;
        this.reportContainer = reportContainer;
        this.titleText = titleText;
        this.userAvatar = userAvatar;
        this.userLayout = userLayout;
    }
}
