/*
 * Sets up and shows rewarded ads for whichever network the settings select, and skips ads for
 * users with premium access. initializeAds picks one network and prepares it. Appodeal and
 * Zenvovel are initialized directly, IronSource goes through initIronSource and createLevelPlayAd,
 * AppLovin waits for the app's SDK readiness before loadAppLovinAd, and AdMob is preloaded by
 * preloadAdMobAd. Ad objects and loading flags are kept as fields, so repeated calls reuse them
 * instead of starting duplicate loads. showRewardedAd repeats the premium and configuration
 * checks, then displays through the interstitial manager and maps its events onto
 * RewardedAdCallback.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.appodeal.ads.Appodeal;
import com.seldetia.EasyPlexApp;
import com.seldetia.data.model.settings.Settings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAd;

/**
 * RewardedAdsManager: Manages rewarded video ads.
 * 
 * Features:
 * - Loads and shows rewarded ads based on the configured network
 * - Supports ironsource, appodeal, applovin, zenvovel, admob networks
 */
public class RewardedAdsManager {
    
    private static final String TAG = "RewardedAdsManager";
    
    // Instance variables for ad management
    public RewardedAd admobAd;
    /**
     * Null until created from the AppLovin reward unit id, either in initializeAds once the SDK is
     * ready or lazily in loadAppLovinAd.
     */
    public MaxRewardedAd applovinAd;
    /**
     * A new instance replaces any earlier one each time initializeAds runs with Zenvovel selected.
     */
    public com.zenvovel.ads.rewarded.RewardedAd zenvovelAd;
    /**
     * Set at most once by createLevelPlayAd; it stays null if construction throws or IronSource
     * init never succeeds.
     */
    public LevelPlayRewardedAd levelPlayAd;
    /**
     * Handles interstitial SDK setup and also performs the display in showRewardedAd.
     */
    public final InterstitialAdsManager adHelper = new InterstitialAdsManager();
    

    /**
     * IronSource state: initializing blocks a second init while one is in flight, and initialized
     * and ready are both set only by the success callback.
     */
    public boolean ironSourceInitialized = false;

    public boolean ironSourceInitializing = false;
    public boolean ironSourceReady = false;
    /**
     * These flags mark a load in flight so a repeat call does not start another; each load result
     * and each caught exception clears them again.
     */
    public boolean applovinLoading = false;
    public boolean admobLoading = false;
    
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    
    /**
     * A premium skip and a normal dismissal both arrive as onAdSkipped followed by onAdDismissed.
     */
    public interface RewardedAdCallback {
        void onAdLoaded();
        void onAdShown();
        void onAdDismissed();
        void onAdSkipped();
        void onError(String error);
    }

    public final void createLevelPlayAd(String adUnitId) {
        // An existing instance is kept, so a later IronSource init success does not replace it.
        if (levelPlayAd != null) {
            return; // Already created
        }

        try {
            levelPlayAd = new LevelPlayRewardedAd(adUnitId);
            Log.d(TAG, "IronSource LevelPlay Rewarded Ad created successfully with AdUnitID: " + adUnitId);
        } catch (Exception e) {
            // A failure here is only logged; levelPlayAd stays null, so a later call tries again.
            Log.e(TAG, "Failed to create LevelPlay Rewarded Ad: " + e.getMessage());
        }
    }

    /**
     * Any exception below is caught and logged, so callers get no signal of failure.
     */
    public void initializeAds(Activity activity, SettingsStore settingsStore) {
        try {
            // A null store or premium access leaves every ad SDK untouched.
            if (settingsStore == null || settingsStore.canAccessPremium()) {
                return;
            }
            
            Settings settings = settingsStore.loadSettings();

            // Delegate interstitial SDK setup to the main interstitial manager.
            if (AdConfigChecks.isAnyInterstitialEnabled(settings)) {
                // Interstitial setup comes before the rewarded check, so it still runs when no
                // rewarded network is configured.
                adHelper.initializeAds(activity, settingsStore);
            }

            String rewardedNetwork = AdConfigChecks.getDefaultRewardedNetworkName(activity, settings);
            // One network name is chosen, and the branches below compare against it, so at most
            // one of them runs.
            if (!AdConfigChecks.isRewardedNetworkConfigured(activity, settings, rewardedNetwork)) {
                return;
            }

            if ("appodeal".equals(rewardedNetwork) ) {
            String appKey = settings.getAdUnitIdAppodealRewarded();
            // The empty callback ignores any initialization errors.
            Appodeal.initialize(activity, appKey, 135, initializationErrors -> {
            });
        }
            

            if ("ironsource".equals(rewardedNetwork)) {
                try {
                    Logger7.tag(TAG).log("Initializing IronSource with LevelPlay API...");
                    
                    // Get IronSource configuration from settings
                    String appKey = settings.getIronsourceAppKey();
                    String rewardedPlacement;
                    // If reading the placement throws, a fixed default name is used; a null result
                    // is instead caught by the check below.
                    try {
                        rewardedPlacement = settings.getIronsourceRewardPlacementName();
                        Log.d(TAG, "IronSource placement name: " + rewardedPlacement);
                    } catch (Exception e) {
                        Log.w(TAG, "IronsourceRewardPlacementName method not found, using default");
                        rewardedPlacement = "DefaultRewardedVideo";
                    }
                    
                    // Debug IronSource configuration
                    Log.d(TAG, "IronSource config - App Key: ".concat(appKey != null ? "SET" : "NULL"));
                    Log.d(TAG, "IronSource config - Placement: " + rewardedPlacement);
                    
                    // A missing or blank app key or a null placement skips IronSource setup, with
                    // only an error logged.
                    if (appKey == null || appKey.trim().isEmpty() || rewardedPlacement == null) {
                        Log.e(TAG, "Invalid IronSource configuration - appKey or adUnitId missing");
                        // IronSource not properly configured, skip LevelPlay setup for rewarded ads.
                    } else {
                        // The placement name is what initIronSource passes on as the LevelPlay ad
                        // unit id.
                        initIronSource(activity, appKey, rewardedPlacement);
                    }
                    
                
                } catch (Exception e) {
                    Log.e(TAG, "Failed to initialize IronSource LevelPlay: " + e.getMessage());
                }
            }

            if ("applovin".equals(rewardedNetwork)) {
                try {
                    // Wait for AppLovin SDK to be initialized by EasyPlexApp
                    EasyPlexApp.runWhenAppLovinReady(() -> {
                        // Settings are read again when this block runs, and the ad is loaded with
                        // no callback.
                        applovinAd = MaxRewardedAd.getInstance(settingsStore.loadSettings().getApplovinRewardUnitid(), activity);
                        loadAppLovinAd(activity, settingsStore, null);
                    });
                } catch (Exception e) {
                    Log.e(TAG, "Failed to initialize AppLovin: " + e.getMessage());
                }
            }

            if ("zenvovel".equals(rewardedNetwork)) {
                    try {
                        // A fresh instance is created and loaded each time, replacing any earlier
                        // one.
                        zenvovelAd = new com.zenvovel.ads.rewarded.RewardedAd(activity, settings.getZenvovelRewardUnitid());
                        zenvovelAd.loadAd();
                     } catch (Exception e) {
                        Log.e(TAG, "Failed to initialize Zenvovel: " + e.getMessage());
                      }
                }

            //AdMob will get preloaded when the requested rewarded network is admob.
            if ("admob".equals(rewardedNetwork)) {
                // Does nothing if an AdMob ad is already held or a load is in flight.
                preloadAdMobAd(activity, settingsStore);
            }

        } catch (Exception e) {
            Log.e(TAG, "Error initializing ads: " + e.getMessage());
        }
    }
   /**
    * Initializes the IronSource SDK once, then creates the LevelPlay ad. After a success, later
    * calls go straight to createLevelPlayAd. While an init is in flight, a call returns with
    * nothing done and its ad unit id is not used.
    */
   public final void initIronSource(Activity activity,String appKey,String adUnitId ) {

      if (ironSourceInitialized && ironSourceReady) {
        createLevelPlayAd(adUnitId);
        return;
      }
      if (ironSourceInitializing) {
        return;
       }
       // Set before init starts so an overlapping call returns early; the failure callback clears
       // it, which allows a retry.
       ironSourceInitializing = true;

           IronSourceSdk.init(activity, appKey, new IronSourceSdk.IronSourceInitListener() {
               @Override
               public void onInitializationFailed(String errorMessage) {
                   ironSourceInitializing = false;
                   Log.e(TAG, "IronSource LevelPlay init failed: " + errorMessage);
               }

               @Override
               public void onInitialized() {
                   // Success sets the same initialized and ready pair that is checked at the top.
                   ironSourceInitializing = false;
                   ironSourceInitialized = true;
                   ironSourceReady = true;
                   Log.d(TAG, "IronSource LevelPlay init success!");

                   // Create the LevelPlay ad instance.
                   createLevelPlayAd(adUnitId);

               }
           });


   }

    /**
     * Loads the AppLovin rewarded ad and reports through callback, which may be null. Checks run
     * in this order: unit id configured, SDK ready (otherwise the whole call is deferred),
     * instance present, ad already ready, load already running.
     */
    public final void loadAppLovinAd(Activity activity, SettingsStore settingsStore, RewardedAdCallback callback) {
        Settings settings = settingsStore.loadSettings();
        if (settings.getApplovinRewardUnitid() == null || settings.getApplovinRewardUnitid().trim().isEmpty()) {
            if (callback != null) callback.onError("AppLovin reward unit ID not configured");
            return;
        }

        if (!EasyPlexApp.isAppLovinInitialized()) {
            // Re-enters this method once the SDK is ready, so every check runs again with freshly
            // read settings.
            EasyPlexApp.runWhenAppLovinReady(() -> loadAppLovinAd(activity, settingsStore, callback));
            return;
        }

        if (applovinAd == null) {
            applovinAd = MaxRewardedAd.getInstance(settings.getApplovinRewardUnitid(), activity);
        }

        if (applovinAd == null) {
            if (callback != null) callback.onError("AppLovin not initialized");
            return;
        }

        try {
            // An ad that is already ready reports loaded at once, and no listener is installed.
            if (applovinAd.isReady()) {
                if (callback != null) callback.onAdLoaded();
                return;
            }
            // While a load runs, this call returns without any callback, so its caller hears
            // nothing about that load.
            if (applovinLoading) return;

            applovinAd.setListener(new MaxRewardedAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    applovinLoading = false;
                    if (callback != null) callback.onAdLoaded();
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    applovinLoading = false;
                    if (callback != null) callback.onError(error.getMessage());
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    // Display failures also go to onError; display, hide, click and reward events
                    // reach no callback.
                    if (callback != null) callback.onError(error.getMessage());
                }

                @Override
                public void onUserRewarded(MaxAd ad, MaxReward reward) {
                }
            });

            // Raised just before loadAd; the catch clears it if loadAd throws.
            applovinLoading = true;
            applovinAd.loadAd();
        } catch (Exception e) {
            applovinLoading = false;
            if (callback != null) callback.onError("Failed to load AppLovin ad: " + e.getMessage());
        }
    }

    public final void preloadAdMobAd(Activity activity, SettingsStore settingsStore) {
        // Only one AdMob ad is held at a time.
        if (admobAd != null || admobLoading) {
            return;
        }

        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            // Set before the load call; both load callbacks and the catch clear it.
            admobLoading = true;
            RewardedAd.load(
                    activity,
                    settingsStore.loadSettings().getAdUnitIdRewarded(),
                    adRequest,
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedAd ad) {
                            admobLoading = false;
                            admobAd = ad;
                            Log.d(TAG, "AdMob ad preloaded successfully");
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError error) {
                            admobLoading = false;
                            // Leaving the ad null lets the next preload call try again.
                            admobAd = null;
                            Log.d(TAG, "AdMob preload failed: " + error.getMessage());
                        }
                    }
            );
        } catch (Exception e) {
            admobLoading = false;
            Log.e(TAG, "Failed to preload AdMob ad: " + e.getMessage());
        }
    }
    
    /**
     * Shows a rewarded ad through the interstitial manager after three checks, and each check that
     * fails ends the call. Missing activity, store or settings gives onError, premium access gives
     * onAdSkipped then onAdDismissed, and an unconfigured network gives onError.
     */
    public void showRewardedAd(Activity activity, SettingsStore settingsStore, RewardedAdCallback callback) {
        if (activity == null || settingsStore == null || settingsStore.loadSettings() == null) {
            if (callback != null) {
                callback.onError("Ad settings are unavailable");
            }
            return;
        }

        if (settingsStore.canAccessPremium()) {
            if (callback != null) {
                callback.onAdSkipped();
                callback.onAdDismissed();
            }
            return;
        }
        
        Settings settings = settingsStore.loadSettings();
        String rewardedNetwork = AdConfigChecks.getDefaultRewardedNetworkName(activity, settings);
        if (!AdConfigChecks.isRewardedNetworkConfigured(activity, settings, rewardedNetwork)) {
            if (callback != null) {
                callback.onError("Ads are disabled");
            }
            return;
        }
        
        // Maps interstitial events onto RewardedAdCallback; clicks are dropped, and a dismissal is
        // reported as skipped then dismissed, the same as the premium case.
        adHelper.showAd(activity, settingsStore, new InterstitialAdsManager.InterstitialCallback() {
            @Override
            public void onAdLoaded() {
                if (callback != null) callback.onAdLoaded();
            }

            @Override
            public void onAdShown() {
                if (callback != null) callback.onAdShown();
            }

            @Override
            public void onAdDismissed() {
                if (callback != null) {
                    callback.onAdSkipped();
                    callback.onAdDismissed();
                }
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdFailed(String error) {
                if (callback != null) callback.onError(error);
            }
        });
    }
}
