/*
 * Loads and shows Google Mobile Ads ad manager interstitials for the AdLoader2 framework. loadAd
 * starts an asynchronous load. On success its callback stores the ad on the loader, marks the
 * loader loaded and reports back. On failure it wraps the SDK error code and message in an
 * AdError2. showAd depends on that stored ad. destroyAd detaches the ad's callback and clears the
 * reference, so a later showAd reports failure until another load succeeds.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import io.bidmachine.AdsFormat;

public class InterstitialAdLoader extends AdLoader2 {
    public AdManagerInterstitialAd interstitialAd;

    public InterstitialAdLoader(AdContext adContext, AdsFormat adFormat, AdConfig2 adConfig) {
        super(adContext, adFormat, adConfig);
    }

    @Override // unnamed.AdLoader2
    public void loadAd(Context context, AdLoadCallback tempListener) {
        // The ad request is built from this loader's own context and config. The Context argument
        // goes only to the SDK load call, and the callback keeps the listener passed for this
        // load.
        AdManagerInterstitialAd.load(context, getAdUnitId(), AdRequestFactory.create(getContext(), getConfig()), new InterstitialLoadCallback(this, tempListener));
    }

    public static final class InterstitialLoadCallback extends AdManagerInterstitialAdLoadCallback {

        public final AdLoadCallback listener;

        public final InterstitialAdLoader owner;

        public InterstitialLoadCallback(InterstitialAdLoader owner, AdLoadCallback listener) {
            this.owner = owner;
            this.listener = listener;
        }

        @Override // unnamed.AdLoadCallback
        public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
            // The ad is stored before markLoaded and onLoaded run, so a listener that shows the ad
            // at once finds it set.
            this.owner.interstitialAd = interstitialAd;
            this.owner.markLoaded();
            this.listener.onLoaded(this.owner);
        }

        @Override // unnamed.AdLoadCallback
        public void onAdFailedToLoad(LoadAdError adError) {
            this.listener.onFailure(this.owner, new AdError2(AdError2.LOAD_FAILED_CODE, adError.getCode(), adError.getMessage()));
        }
    }

    @Override // unnamed.AdLoader2
    public void showAd(Activity activity, FullScreenListener tempListener) {
        if (this.interstitialAd != null) {
            AdManagerInterstitialAd adManagerInterstitialAd = this.interstitialAd;
            // A new FullScreenCallback wrapping this call's listener replaces any earlier one
            // before the ad is shown.
            adManagerInterstitialAd.setFullScreenContentCallback(new FullScreenCallback(tempListener));
            AdManagerInterstitialAd adManagerInterstitialAd2 = this.interstitialAd;
            adManagerInterstitialAd2.show(activity);
            return;
        }
        tempListener.onAdShowFailed(AdError2.withMessage("InternalGAM interstitial object is null or not loaded"));
    }

    @Override // unnamed.AdLoader2
    public void destroyAd() {
        AdManagerInterstitialAd adManagerInterstitialAd = this.interstitialAd;
        if (adManagerInterstitialAd != null) {
            // Detaching the callback before dropping the reference stops full-screen events on
            // this ad from reaching the last listener.
            adManagerInterstitialAd.setFullScreenContentCallback(null);
        }
        this.interstitialAd = null;
    }
}
