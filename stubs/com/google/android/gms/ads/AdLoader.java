// Stand-in for com.google.android.gms.ads.AdLoader (Google Mobile Ads SDK, not served): a load reports no fill.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final AdListener listener;
    AdLoader(AdListener listener) { this.listener = listener; }
    /**
     * Reports no fill at once, unlike the real SDK, which requests an ad.
     */
    public void loadAd(AdRequest request) { if (listener != null) listener.onAdFailedToLoad(LoadAdError.NO_FILL); }
    public static class Builder {
        private AdListener listener;
        public Builder(Context context, String adUnitId) {}
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener l) { return this; }
        public Builder withAdListener(AdListener l) { listener = l; return this; }
        public AdLoader build() { return new AdLoader(listener); }
    }
}
