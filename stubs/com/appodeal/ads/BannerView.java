// Stand-in for com.appodeal.ads.BannerView (Appodeal SDK, not served): an empty container.
package com.appodeal.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    public BannerView(Context context) { super(context); }
    public BannerView(Context context, AttributeSet attrs) { super(context, attrs); }
}
