// Stand-in for com.google.android.gms.ads.nativead.NativeAdView (Google Mobile Ads SDK, not served).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private MediaView mediaView;
    public NativeAdView(Context context) { super(context); }
    public NativeAdView(Context context, AttributeSet attrs) { super(context, attrs); }
    public void setHeadlineView(View v) {}
    public void setBodyView(View v) {}
    public void setAdvertiserView(View v) {}
    public void setPriceView(View v) {}
    public void setStoreView(View v) {}
    public void setStarRatingView(View v) {}
    public void setCallToActionView(View v) {}
    public void setIconView(View v) {}
    public void setMediaView(MediaView v) { mediaView = v; }
    public MediaView getMediaView() { return mediaView; }
    /**
     * Does nothing here; the real view registers the ad for clicks and impressions.
     */
    public void setNativeAd(NativeAd ad) {}
}
