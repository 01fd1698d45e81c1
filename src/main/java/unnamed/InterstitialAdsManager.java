/*
 * Picks one interstitial network per request from the settings and reports what happens to an
 * InterstitialCallback. initializeAds may build the AppLovin ad ahead of time. showAd then tries
 * the networks in a fixed order: AppLovin (only once that ad object exists), Ad Manager, Facebook,
 * and Zenvovel (only after its SDK reports it is initialized). The first enabled network loads its
 * ad and shows it as soon as it arrives. The AppLovin, Facebook and Zenvovel instances are kept in
 * fields between calls, while Ad Manager ads are loaded fresh each time and not held. destroy
 * releases the held instances and clears the fields.
 */
package unnamed;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.seldetia.EasyPlexApp;
import com.seldetia.data.model.settings.Settings;
import com.zenvovel.ads.ZenvovelSdk;
import com.zenvovel.ads.fullscreen.FullscreenAd;

/**
 * Loads and shows one interstitial from the first configured network (AppLovin, AdMob, Facebook,
 * Zenvovel once its SDK has been started).
 * Premium users get no ad: the callback hears a dismissal at once, so the caller goes on.
 */
public class InterstitialAdsManager {

    /**
     * The premium and configuration outcomes reach this callback synchronously from inside showAd.
     * Network outcomes come later, from the listener of whichever network was chosen.
     */
    public interface InterstitialCallback {
        void onAdLoaded();
        void onAdShown();
        void onAdDismissed();
        void onAdClicked();
        void onAdFailed(String error);
    }

    /**
     * These are kept across calls. applovinAd is built once by initializeAds and reused.
     * facebookAd and zenvovelAd hold the most recent instance, so that the next show or destroy
     * can release it.
     */
    public MaxInterstitialAd applovinAd;
    public InterstitialAd facebookAd;
    public com.zenvovel.ads.interstitial.InterstitialAd zenvovelAd;

    /** Prepares the AppLovin interstitial early when it is the configured network. */
    public void initializeAds(Activity activity, SettingsStore settingsStore) {
        // Nothing is prepared for premium users, or when the activity or store is missing; showAd
        // never reaches AppLovin in those cases either.
        if (activity == null || settingsStore == null || settingsStore.canAccessPremium()) return;
        Settings settings = settingsStore.loadSettings();
        // The null check stops repeated calls from building a second MaxInterstitialAd. After
        // destroy clears the field, a new one can be built.
        if (settings != null && AdConfigChecks.isApplovinInterstitialEnabled(settings) && applovinAd == null) {
            // The field is set only when the runnable given to runWhenAppLovinReady runs. Until
            // then showAd sees null and falls through to the next enabled network. The unit id is
            // trimmed before use.
            EasyPlexApp.runWhenAppLovinReady(() -> applovinAd = new MaxInterstitialAd(settings.getApplovinInterstitialUnitid().trim(), activity));
        }
    }

    public void showInterstitial(Activity activity, SettingsStore settingsStore, InterstitialCallback callback) {
        showAd(activity, settingsStore, callback);
    }

    /**
     * Takes the first match in a fixed order. For example, with AppLovin and Ad Manager both
     * enabled and the AppLovin ad built, Ad Manager is not tried for that call, even if AppLovin
     * then fails to load.
     */
    public void showAd(Activity activity, SettingsStore settingsStore, InterstitialCallback callback) {
        // A null store skips the premium check. Settings then stays null, so the call fails below
        // with "Ads are disabled".
        if (settingsStore != null && settingsStore.canAccessPremium()) {
            callback.onAdDismissed();
            return;
        }
        Settings settings = settingsStore == null ? null : settingsStore.loadSettings();
        // This one message covers a missing activity, missing settings, and no interstitial flag
        // being enabled.
        if (activity == null || settings == null || !AdConfigChecks.isAnyInterstitialEnabled(settings)) {
            callback.onAdFailed("Ads are disabled");
        } else if (AdConfigChecks.isApplovinInterstitialEnabled(settings) && applovinAd != null) {
            showApplovin(callback);
        } else if (AdConfigChecks.isInterstitialAdEnabled(settings)) {
            // A new Ad Manager ad is requested on every call and shown from onAdLoaded. The loaded
            // ad is not stored, so destroy has nothing to release for this network.
            AdManagerInterstitialAd.load(activity, settings.getAdUnitIdInterstitial(), new AdManagerAdRequest.Builder().build(), new AdManagerInterstitialAdLoadCallback() {
                @Override public void onAdLoaded(AdManagerInterstitialAd ad) {
                    callback.onAdLoaded();
                    // The full-screen callback is attached before show, so that the shown,
                    // clicked, dismissed and show-failure events reach the caller.
                    ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override public void onAdShowedFullScreenContent() { callback.onAdShown(); }
                        @Override public void onAdClicked() { callback.onAdClicked(); }
                        @Override public void onAdDismissedFullScreenContent() { callback.onAdDismissed(); }
                        @Override public void onAdFailedToShowFullScreenContent(AdError error) { callback.onAdFailed(error.getMessage()); }
                    });
                    ad.show(activity);
                }
                @Override public void onAdFailedToLoad(LoadAdError error) { callback.onAdFailed(error.getMessage()); }
            });
        } else if (AdConfigChecks.isFacebookInterstitialEnabled(settings)) {
            showFacebook(activity, settings, callback);
        } else if (AdConfigChecks.isZenvovelInterstitialEnabled(settings) && ZenvovelSdk.INSTANCE.isInitialized()) {
            showZenvovel(activity, settings, callback);
        } else {
            callback.onAdFailed("No interstitial ad available");
        }
    }

    /**
     * setListener replaces any earlier listener, so only the latest caller's callback hears this
     * ad's events. A ready ad is shown at once; otherwise loadAd runs and onAdLoaded shows the ad
     * when it arrives.
     */
    private void showApplovin(InterstitialCallback callback) {
        applovinAd.setListener(new MaxAdListener() {
            @Override public void onAdLoaded(MaxAd ad) { callback.onAdLoaded(); applovinAd.showAd(); }
            @Override public void onAdDisplayed(MaxAd ad) { callback.onAdShown(); }
            @Override public void onAdHidden(MaxAd ad) { callback.onAdDismissed(); }
            @Override public void onAdClicked(MaxAd ad) { callback.onAdClicked(); }
            @Override public void onAdLoadFailed(String adUnitId, MaxError error) { callback.onAdFailed(error.getMessage()); }
            @Override public void onAdDisplayFailed(MaxAd ad, MaxError error) { callback.onAdFailed(error.getMessage()); }
        });
        if (applovinAd.isReady()) applovinAd.showAd(); else applovinAd.loadAd();
    }

    private void showFacebook(Activity activity, Settings settings, InterstitialCallback callback) {
        // Only one Facebook ad is held at a time: the previous one is destroyed before the field
        // is replaced.
        if (facebookAd != null) facebookAd.destroy();
        facebookAd = new InterstitialAd(activity, settings.getAdUnitIdFacebookInterstitialAudience());
        facebookAd.loadAd(facebookAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            // The ad is shown as soon as it loads, right after the caller hears onAdLoaded.
            // Impression logging is not forwarded.
            @Override public void onAdLoaded(Ad ad) { callback.onAdLoaded(); facebookAd.show(); }
            @Override public void onInterstitialDisplayed(Ad ad) { callback.onAdShown(); }
            @Override public void onInterstitialDismissed(Ad ad) { callback.onAdDismissed(); }
            @Override public void onAdClicked(Ad ad) { callback.onAdClicked(); }
            @Override public void onError(Ad ad, com.facebook.ads.AdError error) { callback.onAdFailed(error.getErrorMessage()); }
            @Override public void onLoggingImpression(Ad ad) {}
        }).build());
    }

    /** The app's own SDK: its interstitial for the placement unit, shown as soon as it has loaded. */
    private void showZenvovel(Activity activity, Settings settings, InterstitialCallback callback) {
        // Follows the same pattern as Facebook: the earlier instance is destroyed, a new one is
        // built for the trimmed placement id, and it is shown from onAdLoaded.
        if (zenvovelAd != null) zenvovelAd.destroy();
        zenvovelAd = new com.zenvovel.ads.interstitial.InterstitialAd(activity, settings.getZenvovelPlacementUnitId().trim());
        zenvovelAd.setListener(new FullscreenAd.Listener<com.zenvovel.ads.interstitial.InterstitialAd>() {
            @Override public void onAdLoaded(com.zenvovel.ads.interstitial.InterstitialAd ad) { callback.onAdLoaded(); ad.show(); }
            @Override public void onAdFailedToLoad(com.zenvovel.ads.interstitial.InterstitialAd ad, com.zenvovel.ads.AdError error) { callback.onAdFailed(error.getMessage()); }
            @Override public void onAdShown(com.zenvovel.ads.interstitial.InterstitialAd ad) { callback.onAdShown(); }
            @Override public void onAdFailedToShow(com.zenvovel.ads.interstitial.InterstitialAd ad, com.zenvovel.ads.AdError error) { callback.onAdFailed(error.getMessage()); }
            @Override public void onAdClicked(com.zenvovel.ads.interstitial.InterstitialAd ad) { callback.onAdClicked(); }
            @Override public void onAdDismissed(com.zenvovel.ads.interstitial.InterstitialAd ad) { callback.onAdDismissed(); }
        });
        zenvovelAd.loadAd();
    }

    /**
     * Releases every held instance and nulls the fields. A later initializeAds can then build a
     * fresh AppLovin ad, and showAd skips AppLovin until it does.
     */
    public void destroy() {
        if (applovinAd != null) applovinAd.destroy();
        if (facebookAd != null) facebookAd.destroy();
        if (zenvovelAd != null) zenvovelAd.destroy();
        applovinAd = null;
        facebookAd = null;
        zenvovelAd = null;
    }
}
