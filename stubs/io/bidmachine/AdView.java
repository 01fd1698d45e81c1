// Stand-in for io.bidmachine's base ad view (BidMachine SDK, not served): a view that makes its ad object with createAd.
package io.bidmachine;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public abstract Object createAd(Context context);
}
