// Stand-in for com.google.android.gms.ads.nativead.NativeAd (Google Mobile Ads SDK, not served).
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import com.google.android.gms.ads.MediaContent;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener { void onNativeAdLoaded(NativeAd ad); }
    /**
     * Only getDrawable is declared; the real Image also offers getUri and getScale.
     */
    public abstract static class Image { public abstract Drawable getDrawable(); }
    public abstract String getHeadline();
    public abstract String getBody();
    public abstract String getAdvertiser();
    public abstract String getPrice();
    public abstract String getStore();
    public abstract String getCallToAction();
    public abstract Double getStarRating();
    public abstract Image getIcon();
    public abstract MediaContent getMediaContent();
    public abstract void destroy();
}
