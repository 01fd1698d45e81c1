/*
 * Receives AppLovin MAX native ad callbacks for one container. It either hands the loaded view to
 * NativeAdHelper or releases the ad, using the container's Destroyable token to tell whether this
 * request is still the current one.
 */
package unnamed;

import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

/**
 * This class to handle ApLovin Native view states
 */
public class AppLovinNativeAdListener extends MaxNativeAdListener {

    public final FrameLayout container;
    public final NativeAdHelper.Destroyable destroyable;
    public final MaxNativeAdLoader nativeAdLoader;

    public AppLovinNativeAdListener(FrameLayout container, NativeAdHelper.Destroyable destroyable, MaxNativeAdLoader nativeAdLoader) {
        this.container = container;
        this.destroyable = destroyable;
        this.nativeAdLoader = nativeAdLoader;
    }

    @Override
    public void onNativeAdClicked(MaxAd ad) {}

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        // The container may have been cleared or given a newer request while loading, so a stale
        // ad is destroyed and never shown.
        if (!NativeAdHelper.isCurrent(container, destroyable)) {
            nativeAdLoader.destroy(ad);
            return;
        }
        // The destroy callback is stored as the container's new entry, so replacing or clearing
        // the view later destroys this ad.
        NativeAdHelper.showView(container, nativeAdView, () -> nativeAdLoader.destroy(ad));
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        // This hides the container only if the request is still current; the loader is then
        // destroyed in either case.
        NativeAdHelper.showError(container, destroyable, "AppLovin", error.getMessage());
        nativeAdLoader.destroy();
    }
}
