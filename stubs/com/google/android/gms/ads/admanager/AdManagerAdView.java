// Stand-in for com.google.android.gms.ads.admanager.AdManagerAdView (Google Mobile Ads SDK, not served): an empty view whose load reports no fill.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.widget.FrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

public class AdManagerAdView extends FrameLayout {
    public static int b;
    private AdListener adListener;
    public AdManagerAdView(Context context) { super(context); }
    public void setAdUnitId(String adUnitId) {}
    public void setAdSize(AdSize adSize) {}
    public AdListener getAdListener() { return adListener; }
    public void setAdListener(AdListener listener) { adListener = listener; }
    /**
     * Reports no fill at once, unlike the real view, which requests and shows an ad.
     */
    public void loadAd(AdRequest request) { if (adListener != null) adListener.onAdFailedToLoad(LoadAdError.NO_FILL); }
    public void destroy() {}
}
