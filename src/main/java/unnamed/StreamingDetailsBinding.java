package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the live channel details binding: topFrame holds a native ad (NativeAdLoaderListener).
 */
public abstract class StreamingDetailsBinding extends ViewDataBinding {
    public final FrameLayout topFrame;

    public StreamingDetailsBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout topFrame) {
        super(bindingComponent, root, localFieldCount);
        this.topFrame = topFrame;
    }
}
