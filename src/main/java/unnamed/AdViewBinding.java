/*
 * Holds the views of an ad layout for data binding (a frame container, two images and a title) as
 * final fields filled by the constructor.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AdViewBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final TextView titleView;
    /**
     * The container comes last in the parameter list, after the title, unlike the field order
     * above.
     */
    public AdViewBinding(Object bindingComponent, View root, int localFieldCount, ImageView firstImage, ImageView secondImage, TextView titleView, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.titleView = titleView;
        this.container = container;
    }
}
