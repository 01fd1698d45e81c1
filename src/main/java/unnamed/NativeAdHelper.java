package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.seldetia.EasyPlexApp;
import com.seldetia.R;
import com.seldetia.data.model.settings.Settings;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayMediaView;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener;
import com.ironsource.mediationsdk.ads.nativead.NativeAdLayout;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * This helper to init / reuse / destroy the native ads
 */
public abstract class NativeAdHelper {

    /**
     * This interface to destroy the native ad content
     */
    public interface Destroyable { void destroy(); }

    /** the ad view manager for each container **/
    public static final Map<ViewGroup, Destroyable> activeViews = new WeakHashMap<>();

    /**
     * This method to init the native ad
     *
     * @param context Context
     * @param container Container
     * @param prefs SettingsStore
     */
    public static void loadNative(Context context, FrameLayout container, SettingsStore prefs) {
        loadNativeInto(context, container, prefs, false);
    }

    /**
     * This method to init the native ad
     *
     * @param context Context
     * @param container Container
     * @param prefs SettingsStore
     * @param reserveSpaceUntilLoaded Should Reserve Space until load
     */
    public static void loadNativeInto(Context context, FrameLayout container, SettingsStore prefs, boolean reserveSpaceUntilLoaded) {
        Activity activity = findActivity(context);
        Settings settings = prefs.loadSettings();

        // Clears first so the previous ad is destroyed and its pending callbacks see a different
        // entry. INVISIBLE keeps the layout space while loading, and GONE collapses it.
        clearView(container);
        container.setVisibility(reserveSpaceUntilLoaded ? View.INVISIBLE : View.GONE);

        // No Activity, no settings, premium access or native ads switched off leaves the container
        // hidden with no entry.
        if (activity == null || settings == null || prefs.canAccessPremium() || !isNativeEnabled(settings)) {
            container.setVisibility(View.GONE);
            return;
        }

        // This token marks the load as current. Callbacks compare against it, and attachView later
        // replaces it with the ad's own destroyer.
        Destroyable currentDestroyable = new Destroyable() { @Override public void destroy() {} };
        activeViews.put(container, currentDestroyable);

        // Any network name other than applovin or ironsource, including none, falls through to
        // AdMob.
        if (isDefaultNetwork(settings, "applovin")) {
            loadApplovin(activity, container, settings, currentDestroyable);
        } else if (isDefaultNetwork(settings, "ironsource")) {
            loadIronSource(activity, container, settings, currentDestroyable);
        } else {
            loadAdMob(activity, container, settings, currentDestroyable);
        }
    }

    /**
     * This method to init native ad from AdMob
     *
     * @param activity Activity
     * @param container Container
     * @param settings Settings
     * @param currentDestroyable Current native ad Destroyable
     */
    public static void loadAdMob(Activity activity, FrameLayout container, Settings settings, Destroyable currentDestroyable) {
        new AdLoader.Builder(activity, settings.getAdUnitIdNative())
                .forNativeAd(nativeAd -> {
                    // A late ad is destroyed instead of shown if the container was cleared or
                    // reloaded since, or if the activity has been destroyed.
                    if (!isCurrentAd(container, currentDestroyable) || activity.isDestroyed()) {
                        nativeAd.destroy();
                        return;
                    }

                    NativeAdView adView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.ad_admob_native, container, false);
                    populateAdMobView(nativeAd, adView);
                    attachView(container, adView, nativeAd::destroy);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Hides the container only while this load is still current. The failure
                        // is logged either way.
                        showError(container, currentDestroyable, "AdMob", loadAdError.getMessage());
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * This method to populate AdMob native ad
     *
     * @param nativeAd NativeAd
     * @param adView NativeAdView
     */
    public static void populateAdMobView(NativeAd nativeAd, NativeAdView adView) {
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        TextView advertiser = adView.findViewById(R.id.ad_advertiser);
        TextView price = adView.findViewById(R.id.ad_price);
        TextView store = adView.findViewById(R.id.ad_store);
        RatingBar rating = adView.findViewById(R.id.ad_rating);
        Button callToAction = adView.findViewById(R.id.ad_call_to_action);
        ImageView icon = adView.findViewById(R.id.ad_icon);

        // All asset views are registered before setNativeAd, which is called last.
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setAdvertiserView(advertiser);
        adView.setPriceView(price);
        adView.setStoreView(store);
        adView.setStarRatingView(rating);
        adView.setCallToActionView(callToAction);
        adView.setIconView(icon);
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        headline.setText(nativeAd.getHeadline());
        // With no media content the media view is left empty.
        if (nativeAd.getMediaContent() != null) {
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        }

        setTextOrHide(body, nativeAd.getBody());
        setTextOrHide(advertiser, nativeAd.getAdvertiser());
        setTextOrHide(price, nativeAd.getPrice());
        setTextOrHide(store, nativeAd.getStore());
        setTextOrHide(callToAction, nativeAd.getCallToAction());

        // A null star rating hides the bar.
        if (nativeAd.getStarRating() == null) {
            rating.setVisibility(View.GONE);
        } else {
            rating.setVisibility(View.VISIBLE);
            rating.setRating(nativeAd.getStarRating().floatValue());
        }

        if (nativeAd.getIcon() == null) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setImageDrawable(nativeAd.getIcon().getDrawable());
            icon.setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }

    /**
     * This method to init native ad from AppLovin
     *
     * @param activity Activity
     * @param container Container
     * @param settings Settings
     * @param currentDestroyable Current native ad Destroyable
     */
    public static void loadApplovin(Activity activity, FrameLayout container, Settings settings, Destroyable currentDestroyable) {
        // The load waits until the SDK reports ready. The container may have been reused in the
        // meantime, so currency is checked again.
        EasyPlexApp.runWhenAppLovinReady(() -> {
            if (!isCurrentAd(container, currentDestroyable)) return;

            // The unit id was checked non-blank by isNativeEnabled and is trimmed of surrounding
            // spaces.
            MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(settings.getApplovinNativeUnitid().trim(), activity);
            nativeAdLoader.setNativeAdListener(new AppLovinNativeAdListener(container, currentDestroyable, nativeAdLoader));
            nativeAdLoader.loadAd();
        });
    }

    /**
     * This method to init native ad from IronSource
     *
     * @param activity Activity
     * @param container Container
     * @param settings Settings
     * @param currentDestroyable Current native ad Destroyable
     */
    public static void loadIronSource(Activity activity, FrameLayout container, Settings settings, Destroyable currentDestroyable) {
        IronSourceSdk.initialize(activity, settings.getIronsourceAppKey(), new IronSourceSdk.IronSourceInitListener() {

                    @Override
                    public void onInitializationFailed(String message) {
                        showError(container, currentDestroyable, "IronSource", message);
                    }

                    @Override
                    public void onInitialized() {
                        // Initialization may finish after the container was reused.
                        if (!isCurrent(container, currentDestroyable)) return;

                        new LevelPlayNativeAd.Builder()
                                .withActivity(activity)
                                .withPlacementName(settings.getIronsourceNativePlacementName().trim())
                                .withListener(new LevelPlayNativeAdListener() {
                                    @Override
                                    public void onAdClicked(LevelPlayNativeAd nativeAd, AdInfo adInfo) {}

                                    @Override
                                    public void onAdImpression(LevelPlayNativeAd nativeAd, AdInfo adInfo) {}

                                    @Override
                                    public void onAdLoadFailed(LevelPlayNativeAd nativeAd, IronSourceError ironSourceError) {
                                        // The failed ad object is destroyed before the container
                                        // is hidden.
                                        nativeAd.destroyAd();
                                        showError(container, currentDestroyable, "IronSource", ironSourceError.getErrorMessage());
                                    }

                                    @Override
                                    public void onAdLoaded(LevelPlayNativeAd nativeAd, AdInfo adInfo) {
                                        // A stale ad is destroyed rather than attached.
                                        if (!isCurrent(container, currentDestroyable)) {
                                            nativeAd.destroyAd();
                                            return;
                                        }

                                        NativeAdLayout adView = (NativeAdLayout) LayoutInflater.from(activity)
                                                .inflate(R.layout.ad_ironsource_native, container, false);
                                        bindLevelPlayView(nativeAd, adView);
                                        showView(container, adView, nativeAd::destroyAd);
                                    }
                                })
                                .build()
                                .loadAd();
                    }
                }
        );
    }

    /**
     * This method to populate IronSource native ad
     *
     * @param nativeAd LevelPlayNativeAd
     * @param adView NativeAdLayout
     */
    public static void bindLevelPlay(LevelPlayNativeAd nativeAd, NativeAdLayout adView) {
        TextView title = adView.findViewById(R.id.ironsource_ad_title);
        TextView advertiser = adView.findViewById(R.id.ironsource_ad_advertiser);
        TextView body = adView.findViewById(R.id.ironsource_ad_body);
        Button callToAction = adView.findViewById(R.id.ironsource_ad_call_to_action);
        ImageView icon = adView.findViewById(R.id.ironsource_ad_icon);
        LevelPlayMediaView media = adView.findViewById(R.id.ironsource_ad_media);

        title.setText(nativeAd.getTitle());
        setTextOrHide(advertiser, nativeAd.getAdvertiser());
        setTextOrHide(body, nativeAd.getBody());
        setTextOrHide(callToAction, nativeAd.getCallToAction());

        // A missing icon or drawable hides the image view.
        Drawable iconDrawable = nativeAd.getIcon() == null ? null : nativeAd.getIcon().getDrawable();
        icon.setVisibility(iconDrawable == null ? View.GONE : View.VISIBLE);
        icon.setImageDrawable(iconDrawable);

        adView.setTitleView(title);
        adView.setAdvertiserView(advertiser);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        adView.setIconView(icon);
        adView.setMediaView(media);
        // Registration comes after every asset view is set on the layout.
        adView.registerNativeAdViews(nativeAd);
    }

    /**
     * This method to populate IronSource native ad
     *
     * @param nativeAd LevelPlayNativeAd
     * @param adView NativeAdLayout
     */
    public static void bindLevelPlayView(LevelPlayNativeAd nativeAd, NativeAdLayout adView) {
        bindLevelPlay(nativeAd, adView);
    }

    /**
     * This method to join content view into the container
     *
     * @param container Container
     * @param view View
     * @param destroyable Destroyable
     */
    public static void attachView(ViewGroup container, View view, Destroyable destroyable) {
        // Swapping the entry makes the old token or ad stale. The old ad is destroyed before its
        // view is removed, and a load token's destroy does nothing.
        Destroyable old = activeViews.put(container, destroyable);
        if (old != null) old.destroy();
        container.removeAllViews();
        container.addView(view);
        container.setVisibility(View.VISIBLE);
    }

    /**
     * This method to clear container view
     *
     * @param container Container
     */
    public static void clearView(ViewGroup container) {
        // Removing the entry makes every pending callback of the old load see itself as stale.
        Destroyable old = activeViews.remove(container);
        if (old != null) old.destroy();
        container.removeAllViews();
    }

    /**
     * This method to check if the current view the same
     *
     * @param container Container
     * @param destroyable Destroyable
     * @return boolean
     */
    public static boolean isCurrentAd(ViewGroup container, Destroyable destroyable) {
        // Identity comparison, and false when the container has no entry.
        return activeViews.get(container) == destroyable;
    }

    /**
     * This method to check if the current view the same
     *
     * @param container Container
     * @param destroyable Destroyable
     * @return boolean
     */
    public static boolean isCurrent(ViewGroup container, Destroyable destroyable) {
        return isCurrentAd(container, destroyable);
    }

    /**
     * This method to display the new view
     *
     * @param container Container
     * @param view View
     * @param destroyable Destroyable
     */
    public static void showView(ViewGroup container, View view, Destroyable destroyable) {
        attachView(container, view, destroyable);
    }

    /**
     * This method to show load error
     *
     * @param container Container
     * @param destroyable Destroyable
     * @param network Network
     * @param message Message
     */
    public static void showError(ViewGroup container, Destroyable destroyable, String network, String message) {
        failLoad(container, destroyable, network, message);
    }

    /**
     * This method to get the activity from the context
     *
     * @param context Context
     * @return Activity or null
     */
    public static Activity findActivity(Context context) {
        // Unwraps nested ContextWrappers until an Activity is found. It returns null when the
        // chain ends without one.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * This method to check if the settings native enabled or no
     *
     * @param settings Settings
     * @return boolean
     */
    public static boolean isNativeEnabled(Settings settings) {
        // Each network needs its flag equal to 1 and its ids non-blank. AdMob also covers empty or
        // unknown network names.
        if (isDefaultNetwork(settings, "applovin")) {
            return settings.getApplovin_native() == 1
                    && isNotBlank(settings.getApplovinNativeUnitid());
        }

        if (isDefaultNetwork(settings, "ironsource")) {
            return settings.getIronsourceNative() == 1
                    && isNotBlank(settings.getIronsourceAppKey())
                    && isNotBlank(settings.getIronsourceNativePlacementName());
        }

        return settings.getAdUnitIdNativeEnable() == 1 && isNotBlank(settings.getAdUnitIdNative());
    }

    /**
     * This method to check if native ads should be shown in a list: settings loaded, no premium
     * access and the default network's native ads switched on
     *
     * @param prefs SettingsStore
     * @return boolean
     */
    public static boolean shouldShowNative(SettingsStore prefs) {
        Settings settings = prefs.loadSettings();
        return settings != null && !prefs.canAccessPremium() && isNativeEnabled(settings);
    }

    /**
     * This method to check if the library native ads should be shown
     *
     * @param prefs SettingsStore
     * @return boolean
     */
    public static boolean shouldShowLibraryNative(SettingsStore prefs) {
        Settings settings = prefs.loadSettings();
        // Null settings or premium access always give false.
        return settings != null && settings.getLibraryNativeAds() == 1 && !prefs.canAccessPremium() && isNativeEnabled(settings);
    }

    /**
     * This method to check if it is not empty
     *
     * @param value String
     * @return boolean
     */
    public static boolean isNotBlank(String value) {
        // Null, empty and whitespace-only values all count as blank.
        return value != null && !value.trim().isEmpty();
    }

    /**
     * This method to check if the network is default or no
     *
     * @param settings Settings
     * @param network Network
     * @return boolean
     */
    public static boolean isDefaultNetwork(Settings settings, String network) {
        // A null or empty setting resolves to admob. The comparison ignores case.
        String defaultNetwork = settings.getDefaultNativeNetwork();
        String resolved = TextUtils.isEmpty(defaultNetwork)
                ? "admob"
                : defaultNetwork;
        return network.equalsIgnoreCase(resolved);
    }

    /**
     * This method to check and show or hide the text
     *
     * @param target TextView
     * @param value String
     */
    public static void setTextOrHide(TextView target, String value) {
        // Null or empty hides the view, and whitespace-only text is still shown.
        target.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
        target.setText(value);
    }

    /**
     * This method to hide the container and log the load failure
     *
     * @param container Container
     * @param destroyable Destroyable
     * @param network Network
     * @param message Message
     */
    public static void failLoad(ViewGroup container, Destroyable destroyable, String network, String message) {
        // A stale load leaves the container untouched, so a newer ad is not hidden.
        if(isCurrentAd(container, destroyable)) {
            activeViews.remove(container);
            container.setVisibility(View.GONE);
        }

        // Logs on every failure, current or stale.
        Logger7.log("%s native ad failed: %s", network, message);
    }
}
