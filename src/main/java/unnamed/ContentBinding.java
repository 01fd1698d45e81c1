package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the settings_toolbar layout included at the top of the Account tab: the app logo, a
 * title, the search button and the profile button with the user's avatar.
 */
public abstract class ContentBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final ImageView logoImage;
    public final TextView titleText;
    public final ImageView searchButton;
    public final FrameLayout profileButton;
    public final ImageView avatarImage;

    public ContentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Toolbar toolbar, ImageView logoImage, TextView titleText, ImageView searchButton,
            FrameLayout profileButton, ImageView avatarImage) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.searchButton = searchButton;
        this.profileButton = profileButton;
        this.avatarImage = avatarImage;
    }
}
