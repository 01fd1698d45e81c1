/*
 * Holds typed references to the views of one screen: a frame container, a title text, the root
 * constraint layout, a nested scroll view, a back button, a circular progress indicator, two image
 * views and four text input layouts. The constructor hands the binding component, root view and
 * local field count to the data-binding base class, then stores each view in a final field, so
 * every reference is fixed for the life of the binding. Being abstract, it is only used through a
 * subclass that supplies these views.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PlayerScreenBinding extends ViewDataBinding {

    public final FrameLayout container;

    public final TextView titleText;

    public final ConstraintLayout rootLayout;

    public final NestedScrollView scrollView;

    public final ImageButton backButton;

    public final CircularProgressIndicator progressIndicator;

    public final ImageView posterImage;

    public final ImageView thumbnailImage;

    public final TextInputLayout titleInput;

    public final TextInputLayout urlInput;

    public final TextInputLayout descriptionInput;

    public final TextInputLayout tagsInput;

    /**
     * Views arrive in the same order as the fields are declared. Several share a type, so a
     * swapped argument still compiles and binds the wrong view.
     */
    public PlayerScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  FrameLayout container, TextView titleText, ConstraintLayout rootLayout,
                                  NestedScrollView scrollView, ImageButton backButton, CircularProgressIndicator progressIndicator,
                                  ImageView posterImage, ImageView thumbnailImage, TextInputLayout titleInput,
                                  TextInputLayout urlInput, TextInputLayout descriptionInput, TextInputLayout tagsInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.backButton = backButton;
        this.progressIndicator = progressIndicator;
        this.posterImage = posterImage;
        this.thumbnailImage = thumbnailImage;
        this.titleInput = titleInput;
        this.urlInput = urlInput;
        this.descriptionInput = descriptionInput;
        this.tagsInput = tagsInput;
    }
}
