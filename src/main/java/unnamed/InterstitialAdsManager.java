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

/**
 * Loads and shows one interstitial from the first configured network (AppLovin, AdMob, Facebook).
 * Premium users get no ad: the callback hears a dismissal at once, so the caller goes on.
 */
public class InterstitialAdsManager {

    public interface InterstitialCallback {
        void onAdLoaded();
        void onAdShown();
        void onAdDismissed();
        void onAdClicked();
        void onAdFailed(String error);
    }

    public MaxInterstitialAd applovinAd;
    public InterstitialAd facebookAd;

    /** Prepares the AppLovin interstitial early when it is the configured network. */
    public void initializeAds(Activity activity, SettingsStore settingsStore) {
        if (activity == null || settingsStore == null || settingsStore.canAccessPremium()) return;
        Settings settings = settingsStore.loadSettings();
        if (settings != null && AdConfigChecks.isApplovinInterstitialEnabled(settings) && applovinAd == null) {
            EasyPlexApp.runWhenAppLovinReady(() -> applovinAd = new MaxInterstitialAd(settings.getApplovinInterstitialUnitid().trim(), activity));
        }
    }

    public void showInterstitial(Activity activity, SettingsStore settingsStore, InterstitialCallback callback) {
        showAd(activity, settingsStore, callback);
    }

    public void showAd(Activity activity, SettingsStore settingsStore, InterstitialCallback callback) {
        if (settingsStore != null && settingsStore.canAccessPremium()) {
            callback.onAdDismissed();
            return;
        }
        Settings settings = settingsStore == null ? null : settingsStore.loadSettings();
        if (activity == null || settings == null || !AdConfigChecks.isAnyInterstitialEnabled(settings)) {
            callback.onAdFailed("Ads are disabled");
        } else if (AdConfigChecks.isApplovinInterstitialEnabled(settings) && applovinAd != null) {
            showApplovin(callback);
        } else if (AdConfigChecks.isInterstitialAdEnabled(settings)) {
            AdManagerInterstitialAd.load(activity, settings.getAdUnitIdInterstitial(), new AdManagerAdRequest.Builder().build(), new AdManagerInterstitialAdLoadCallback() {
                @Override public void onAdLoaded(AdManagerInterstitialAd ad) {
                    callback.onAdLoaded();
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
        } else {
            callback.onAdFailed("No interstitial ad available");
        }
    }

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
        if (facebookAd != null) facebookAd.destroy();
        facebookAd = new InterstitialAd(activity, settings.getAdUnitIdFacebookInterstitialAudience());
        facebookAd.loadAd(facebookAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override public void onAdLoaded(Ad ad) { callback.onAdLoaded(); facebookAd.show(); }
            @Override public void onInterstitialDisplayed(Ad ad) { callback.onAdShown(); }
            @Override public void onInterstitialDismissed(Ad ad) { callback.onAdDismissed(); }
            @Override public void onAdClicked(Ad ad) { callback.onAdClicked(); }
            @Override public void onError(Ad ad, com.facebook.ads.AdError error) { callback.onAdFailed(error.getErrorMessage()); }
            @Override public void onLoggingImpression(Ad ad) {}
        }).build());
    }

    public void destroy() {
        if (applovinAd != null) applovinAd.destroy();
        if (facebookAd != null) facebookAd.destroy();
        applovinAd = null;
        facebookAd = null;
    }
}
