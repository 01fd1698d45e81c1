// Stand-in for com.google.android.gms.ads.nativead.MediaView (Google Mobile Ads SDK, not served).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import com.google.android.gms.ads.MediaContent;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) { super(context); }
    public MediaView(Context context, AttributeSet attrs) { super(context, attrs); }
    /**
     * Ignores the content; the real view displays it.
     */
    public void setMediaContent(MediaContent content) {}
}
