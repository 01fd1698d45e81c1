/*
 * Abstract data binding for one avatar list item; it holds the label, the circular image and the
 * root layout as final view references that a generated subclass fills in.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularimageview.CircularImageView;

/** Binding of one avatar choice: the round avatar image and its label. The generated Impl binds it. */
public abstract class AvatarItemBinding extends ViewDataBinding {
    public final TextView avatarLabel;
    public final CircularImageView avatarImage;
    public final LinearLayout rootLayout;

    public AvatarItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView avatarLabel, CircularImageView avatarImage, LinearLayout rootLayout) {
        // localFieldCount is passed through unchanged and tells the base binding how many
        // observable fields the subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.avatarLabel = avatarLabel;
        this.avatarImage = avatarImage;
        this.rootLayout = rootLayout;
    }
}
