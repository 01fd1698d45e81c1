/*
 * Hosts the app's bottom-navigation shell. It inflates the data-bound layout, applies locale and
 * RTL settings, switches tab fragments inside one container, and picks at most one ad banner
 * container to show. onCreate injects dependencies first. setupActivity then does window and Cast
 * setup on the main thread and hands preference work to backgroundExecutor, which posts
 * setupHomeScreen back to the UI thread. setupHomeScreen sends users without a login to
 * LoginActivity, chooses the first fragment, and schedules the update, VPN and custom-message
 * checks. Cast listeners are added in initCastSession and removed in onPause or onDestroy, with
 * castListenersRegistered preventing double adds; isDestroyed stops posted work once onDestroy has
 * begun.
 */
package com.seldetia.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.appodeal.ads.Appodeal;
import com.seldetia.data.model.credits.CreditBalance;
import com.seldetia.di.Injectable;
import com.seldetia.ui.downloadmanager.ui.main.DownloadManagerFragment;
import com.seldetia.ui.login.LoginActivity;
import com.seldetia.ui.player.cast.CastManager;
import com.seldetia.ui.player.cast.queue.ui.QueueListViewActivity;
import com.seldetia.ui.player.cast.settings.CastPreference;
import com.seldetia.ui.search.DiscoverFragment;
import com.seldetia.ui.streaming.StreamingFragment;
import com.seldetia.ui.update.UpdateActivity;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.material.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.LevelPlayConfiguration;
import com.unity3d.mediation.LevelPlayInitError;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

import unnamed.AccountFragment;
import unnamed.AdManager;
import unnamed.ApiService;
import unnamed.AppInfoProvider;
import unnamed.AppLogger;
import unnamed.BaseActivityBinding;
import unnamed.BrowseFragment;
import unnamed.CastConnectionDialogs;
import unnamed.CastDiscoveryPermissions;
import unnamed.ColorIds;
import unnamed.ControlDispatcher;
import unnamed.DetailsViewModel;
import unnamed.VpnDetector;
import unnamed.ErrorHandler;
import unnamed.FirebaseMessagingProvider;
import unnamed.FontUtils;
import unnamed.HomeFragment;
import unnamed.IconIds;
import unnamed.LayoutIds;
import unnamed.LiveTvFragment;
import unnamed.LocaleUtils;
import unnamed.MediaListFragment;
import unnamed.MediaUtils;
import unnamed.PlayServicesChecker;
import unnamed.PreferenceStore;
import unnamed.ReelsFragment;
import unnamed.Resource;
import unnamed.RootChecker;
import unnamed.SettingsStore;
import unnamed.StringIds;
import unnamed.UserAccountRepository;
import unnamed.UserSessionStore;
import unnamed.VersionChecker;
import unnamed.ViewIds;

public class BaseActivity extends AppCompatActivity implements Injectable {
    /**
     * Null until setupBinding runs and null again after releaseReferences, which is why most
     * view-touching helpers check it before use.
     */
    public BaseActivityBinding binding;
    public FragmentManager fragmentManager;
    /**
     * Main-looper handler for the overlay post and the delayed banner SDK init. onDestroy clears
     * its queue, and releaseReferences then sets it to null, which scheduleBannerInit checks.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public CastContext castContext;
    public CastSession castSession;
    /**
     * One instance is reused for both add and remove, because the session manager matches
     * listeners by identity when removing them.
     */
    public SessionManagerListener sessionListener = new MySessionManagerListener();
    public CastStateListener castStateListener;
    public IntroductoryOverlay introductoryOverlay;
    public MenuItem introOverlayAnchor;
    public MenuItem castMenuItem;
    /**
     * Attached in setupBinding, forwarded onResume and onPause, and released and nulled in
     * onDestroy.
     */
    public CastManager.ActivityController castController;
    /**
     * Only ever dismissed here, through dismissConnectionDialog.
     */
    public Dialog connectionDialog;
    @Inject
    public ControlDispatcher controlDispatcher;
    @Inject
    public UserSessionStore userConfigRepository;
    @Inject
    public ApiService appSettings;
    @Inject
    public AdManager userSession;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Not injected, yet setupBinding, hideAllBanners, prepareBanner and revealBannerView all read
     * stateHolder.bannerVisible. It therefore must be non-null before setupBinding runs.
     * bannerVisible mirrors whether a banner container is currently on screen.
     */
    public DetailsViewModel stateHolder;
    @Inject
    public UserAccountRepository creditsRepository;
    @Inject
    public SharedPreferences prefs;
    @Inject
    public SharedPreferences.Editor prefsEditor;
    @Inject
    public SettingsStore remoteConfig;
    @Inject
    public PreferenceStore preferenceStore;
    /**
     * Static, so it is shared by every instance in the process. It is set before LevelPlay.init is
     * called, so a failed init is not retried until the process restarts.
     */
    public static boolean ironSourceInitialized = false;
    /**
     * Set as the first step after the Cast controller release in onDestroy. Queued runnables check
     * it so they do nothing once teardown has started.
     */
    public boolean isDestroyed = false;
    public boolean loaded;
    public AppInfoProvider installedAppInfo;
    public AppInfoProvider secondaryAppInfo;
    @Inject
    public VpnDetector deviceSecurityChecker;
    /**
     * Cached pool for preference, analytics and security work. shutdownNow in onDestroy interrupts
     * running tasks and makes later execute calls throw, which the surrounding try blocks catch.
     */
    public final ExecutorService backgroundExecutor = Executors.newCachedThreadPool();
    /**
     * View id of the banner container chosen by prepareBanner. -1 means no container was chosen,
     * and revealBannerView then does nothing.
     */
    public int bannerViewId = -1;
    /**
     * True when the activity is recreated from saved state. In that case the FragmentManager has
     * already restored the previous fragments, so setupHomeScreen does not add a first fragment
     * again.
     */
    public boolean restoredFromState = false;
    public static boolean appodealInitialized = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, because that call can recreate saved fragments
        // that may read the injected fields.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        restoredFromState = savedInstanceState != null;

        // Registered with this activity as lifecycle owner and always enabled, so every back press
        // goes to onBackPressedInternal instead of the default finish.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPress(BaseActivity.this);
            }
        });

        // Runs before setupActivity inflates the layout, so the resources carry the chosen locale
        // and direction when the views are created.
        applyLocaleAndRtl();
        // Any exception during setup is logged and the activity finishes, rather than leaving a
        // half-built screen.
        try {
            fragmentManager = getSupportFragmentManager();
            setupActivity();
        } catch (Exception e) {
            AppLogger.error(e, "Error in onCreate");
            finish();
        }
    }

    /**
     * Combines three sources. Language comes from "selectedLanguage" (default "en"). systemRtl
     * needs both the loaded setting getRtlSupport() == 1 and the stored "rtl_support" int (default
     * 1) == 1; for example, a setting of 0 gives systemRtl false whatever the preference holds.
     * manualRtl comes from "manual_rtl" (default false).
     */
    public final void applyLocaleAndRtl() {
        String languageValue = prefs.getString("selectedLanguage", "en");
        int defaultRtl = remoteConfig.loadSettings().getRtlSupport();
        boolean systemRtl = (defaultRtl == 1 && prefs.getInt("rtl_support", 1) == 1);
        boolean manualRtl = prefs.getBoolean("manual_rtl", false);

        LocaleUtils.applyToResources(getResources(), languageValue, systemRtl, manualRtl);
        LocaleUtils.applyToView(getWindow().getDecorView(), languageValue, systemRtl, manualRtl);
    }

    /**
     * Binding must come first, because initCastContext checks binding.contentLayout to choose its
     * delayed path. Offline mode skips analytics and Cast entirely.
     */
    public final void setupActivity() {

        setupBinding();

        setupWindowFlags();

        if (!isOfflineMode()) {
            logFirebaseEvent();
            initCastContext();
        }
        checkWifiPreference();

        // The push-subscription and extension preference writes finish before setupHomeScreen is
        // posted to the UI thread, so the home screen never starts ahead of them.
        backgroundExecutor.execute(() -> {
            if (!isOfflineMode()) {
                updatePushSubscription();
            }
            applyExtensionSettings();
            runSafelyOnUiThread(this::setupHomeScreen);
        });
    }

    public final void setupBinding() {
        // DataBindingUtil.setContentView both sets the content view and returns the binding that
        // every other method reaches views through.
        binding = (BaseActivityBinding) DataBindingUtil.setContentView(this, LayoutIds.baseActivity);
        binding.setViewModel(stateHolder);
        stateHolder.bannerVisible.set(false);
        // Starts with all banner containers hidden and bannerViewId at -1, before any ad decision
        // has been made.
        hideAllBanners(true);
        // The controller returned here is later driven by onResume, onPause, initCastContext and
        // onDestroy.
        castController = CastManager.getInstance().attach(this);
        // Posted so the account tab's item views exist before updateMenuTitle looks them up.
        binding.bottomNavigation.post(this::updateMenuTitle);
        FontUtils.applyViewFonts(binding.getRoot());
        // The callback is registered with recursive set to true, so fonts are also applied to
        // views of child fragments nested inside the tab fragments.
        fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {

            @Override
            public void onFragmentViewCreated(
                    FragmentManager fm,
                    Fragment f,
                    View v,
                    Bundle savedInstanceState) {
                FontUtils.applyViewFonts(v);
            }
        }, true);
    }

    public final void setupWindowFlags() {
        // Whether screen capture is blocked comes from the loaded settings' flagSecure value.
        MediaUtils.setFlagSecure(remoteConfig.loadSettings().getFlagSecure(), this);
        MediaUtils.applyWindowStyle(this);
        MediaUtils.applyFullscreen(this, true, 0);

    }

    /**
     * Reached only through runSafelyOnUiThread from the background task, so it runs on the UI
     * thread after the preference writes. Any exception is logged and the rest of the setup is
     * skipped.
     */
    public final void setupHomeScreen() {
        try {
            boolean offlineMode = isOfflineMode();
            // Without a login, any open connection dialog is dismissed, LoginActivity starts, and
            // this activity finishes before any tab is built.
            if (userSession.getLogin() == null) {
                dismissConnectionDialog();
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                return;
            }

            // Only online users whose getPremuim() is not 1 go through the credit and banner
            // decision.
            if (!offlineMode && userConfigRepository.getUserAuthInfo().getPremuim() != 1) {
                showCreditsOrBanner();
            }

            Menu navMenu = binding.bottomNavigation.getMenu();
            // Reels is visible when getReels() is non-zero. Live needs getStreaming() non-zero and
            // getSafemode() not equal to 1. Account is always visible.
            navMenu.findItem(ViewIds.navigationReels).setVisible(remoteConfig.loadSettings().getReels() != 0);
            navMenu.findItem(ViewIds.navigationLive).setVisible(remoteConfig.loadSettings().getStreaming() != 0 && remoteConfig.loadSettings().getSafemode() != 1);
            navMenu.findItem(ViewIds.navigationAccount).setVisible(true);
            // In maintenance mode (a non-zero value) the navigation bar is hidden and no tab
            // listeners are installed, so back presses that select the home tab switch nothing.
            if (remoteConfig.loadSettings().getMantenanceMode() == 0) {
                setupNavigationListeners();
                binding.bottomNavigation.post(this::updateMenuTitle);
            } else {
                binding.bottomNavigation.setVisibility(View.GONE);
            }

            if (!restoredFromState) {
                if (offlineMode) {
                    changeFragment(new DownloadManagerFragment(), DownloadManagerFragment.class.getSimpleName());
                    // Clears the extra so a later handleIntentExtras does not navigate to
                    // downloads again for the same intent.
                    getIntent().removeExtra("open_downloads");
                } else {
                    changeFragment(new HomeFragment(), HomeFragment.class.getSimpleName());
                }
            }

            if (!offlineMode) {
                // The update check runs off the UI thread, and checkForUpdate posts any resulting
                // navigation back to it.
                backgroundExecutor.execute(this::checkForUpdate);
            }
            // With the VPN setting on, the backend status fetch is requested first, then
            // isVpnActive decides. A positive result closes every activity in the task and skips
            // the custom message.
            if (remoteConfig.loadSettings().getVpn() == 1) deviceSecurityChecker.fetchBackendStatus(appSettings.tmdbApi);
            if (remoteConfig.loadSettings().getVpn() == 1 && deviceSecurityChecker.isVpnActive()) {
                finishAffinity();
                Toast.makeText(this, StringIds.vpnDetected, Toast.LENGTH_SHORT).show();
                return;
            }
            scheduleCustomMessage();
        } catch (Exception e) {
            AppLogger.error(e, "Error in onSetHomePageSettings");
        }
    }

    /**
     * Reselecting the home tab rebuilds nothing when HomeFragment is already primary. It only
     * switches back when something else, such as a fragment opened from an intent extra, is on
     * top.
     */
    public final void setupNavigationListeners() {
        binding.bottomNavigation.setOnItemReselectedListener(item -> {
            if (item.getItemId() == ViewIds.navigationHome && !isOnHomeFragment()) {
                changeFragment(new HomeFragment(), HomeFragment.class.getSimpleName());
            }
        });

        // The returned boolean tells the navigation view whether to mark the tapped item as
        // selected. A false result, from a login redirect or an exception, leaves the previous tab
        // highlighted.
        binding.bottomNavigation.setOnItemSelectedListener(item -> {
            if (isDestroyed) return false;

            try {
                boolean result = navigateTo(item.getItemId());
                binding.bottomNavigation.post(this::updateMenuTitle);
                return result;
            } catch (Exception e) {
                AppLogger.error(e, "Error in navigation UI");
                return false;
            }
        });
    }

    /**
     * Static accessor used by MySessionManagerListener to compare an incoming session with the
     * stored one.
     */
    public static CastSession getCastSession(BaseActivity host) {
        return host.castSession;
    }



    /**
     * Banners require bottom banners enabled in settings, no premium access, and getPremuim() not
     * equal to 1. If prepareBanner finds no configured provider, nothing is loaded and the
     * containers stay hidden.
     */
    public final void loadBottomBanner() {
        if (remoteConfig.loadSettings().getEnableBannerBottom() == 1 && !remoteConfig.canAccessPremium() && userConfigRepository.getUserAuthInfo().getPremuim() != 1) {
            if (prepareBanner()) {
                // MediaUtils.loadBannerAds receives the binding, and scheduleBannerReveal then
                // re-shows the chosen container after the load has had time to attach its view.
                MediaUtils.loadBannerAds(remoteConfig, BaseActivity.this, null, null, null, null, binding);
                scheduleBannerReveal();
            }
        } else {
            hideAllBanners(true);
        }
    }

    /**
     * Checks in order: credits disabled or no remoteConfig means a plain banner; premium access
     * means no banner; no access token means a plain banner. Only a logged-in user with credits
     * enabled waits for the balance fetch.
     */
    public final void showCreditsOrBanner() {
        if (remoteConfig == null || !remoteConfig.loadSettings().isCreditsSystemEnabled()) {
            loadBottomBanner();
            return;
        }
        if (remoteConfig.canAccessPremium()) {
            hideAllBanners(true);
            return;
        }
        if (userSession == null || userSession.getLogin() == null || TextUtils.isEmpty(userSession.getLogin().getAccessToken())) {
            loadBottomBanner();
            return;
        }
        // The observer is bound to this activity's lifecycle. LOADING results are ignored. A
        // SUCCESS stores the new balance, and any final status, including an error that keeps the
        // old balance, re-evaluates canAccessPremium to choose between banner and no banner.
        creditsRepository.fetchCreditBalance().observe(this, result -> {
            Resource resource = (Resource) result;
            if (resource == null || resource.status == Resource.Status.LOADING) return;
            if (resource.status == Resource.Status.SUCCESS && resource.data != null) {
                remoteConfig.setCreditBalance(((CreditBalance) resource.data).getBalance());
            }
            if (!remoteConfig.canAccessPremium()) {
                loadBottomBanner();
            } else {
                hideAllBanners(true);
            }
        });
    }

    // Reveals the chosen banner twice, giving slow ad networks a second chance to attach their view
    public final void scheduleBannerReveal() {
        if (binding != null && binding.bannerLayout != null) {
            // Both posts use bannerLayout's handler, which onDestroy does not clear.
            // revealBannerView returns early once binding is null or bannerViewId is -1, so a
            // reset between the two posts cancels the reveal.
            binding.bannerLayout.postDelayed(this::revealBannerView, 500L);
            binding.bannerLayout.postDelayed(this::revealBannerView, 2500L);
        }
    }

    /**
     * Posted to contentLayout so the dialog appears after the current layout pass. The destroyed
     * and finishing state is checked again when the post runs, because the screen may have closed
     * in between.
     */
    public final void scheduleCustomMessage() {
        if (binding == null ) return;
        binding.contentLayout.post(() -> { if (!isDestroyed && !isFinishing()) showCustomMessage();
        });

    }

    /**
     * Runs ten seconds after onStart through scheduleBannerInit. Each SDK is initialized at most
     * once per process, because its static flag is set before the init call, and only when its
     * banner flag is 1 and its key is not empty.
     */
    public final void initBannerSdks() {
        try {
            if (remoteConfig == null || !remoteConfig.canAccessPremium()) {
                if (remoteConfig.loadSettings().getIronsourceBanner() == 1 && !ironSourceInitialized && !TextUtils.isEmpty(remoteConfig.loadSettings().getIronsourceAppKey())) {
                    ironSourceInitialized = true;
                    LevelPlay.init(this, new LevelPlayInitRequest.Builder(remoteConfig.loadSettings().getIronsourceAppKey()).build(), new LevelPlayInitListener() {
                        @Override
                        public void onInitSuccess(@NonNull LevelPlayConfiguration levelPlayConfiguration) {
                            AppLogger.tag("Banner").debug("IronSource LevelPlay init success!");
                        }

                        @Override
                        public void onInitFailed(@NonNull LevelPlayInitError levelPlayInitError) {
                            AppLogger.tag("Banner").error("IronSource LevelPlay init failed: %s", levelPlayInitError.getErrorMessage());
                            AppLogger.tag("Banner").error("Error code: %s", levelPlayInitError.getErrorCode());
                        }
                    });
                }
                if (remoteConfig.loadSettings().getAppodealBanner() == 1 && !appodealInitialized && !TextUtils.isEmpty(remoteConfig.loadSettings().getAdUnitIdAppodealRewarded())) {
                    appodealInitialized = true;
                    // The Appodeal initialization callback is empty, so no result of the init is
                    // checked here.
                    Appodeal.initialize(this, remoteConfig.loadSettings().getAdUnitIdAppodealRewarded(), 4, list -> {
                    });

                }
            }
        } catch (Exception e) {
            AppLogger.error(e, "Error initializing banner SDKs");
        }
    }

    /**
     * Runs on backgroundExecutor on every onResume. Only the first matching reason closes the app,
     * in this priority order: installedAppInfo returns non-null, then root (requires
     * getRootDetection() == 1, a non-null secondaryAppInfo result and RootChecker agreeing), then
     * an active VPN when the VPN setting is 1. While both providers are null, only the VPN branch
     * can fire.
     */
    public final void runSecurityChecks() {
        backgroundExecutor.execute(() -> {
            try {
                ApplicationInfo ipaInfo = installedAppInfo != null ? (ApplicationInfo) installedAppInfo.get() : null;
                boolean shouldCheckRoot = remoteConfig.loadSettings().getRootDetection() == 1;
                ApplicationInfo rootInfo = shouldCheckRoot && secondaryAppInfo != null ? (ApplicationInfo) secondaryAppInfo.get() : null;

                String message = null;
                boolean shouldClose = false;

                if (ipaInfo != null) {
                    message = getString(StringIds.blockedAppDetected);
                    shouldClose = true;
                } else if (shouldCheckRoot && rootInfo != null && RootChecker.isDeviceRooted()) {
                    message = getString(StringIds.rootDetected);
                    shouldClose = true;
                } else if (remoteConfig.loadSettings().getVpn() == 1 && deviceSecurityChecker.isVpnActive()) {
                    message = getString(StringIds.vpnDetected);
                    shouldClose = true;
                }

                // The message string is read on the background thread, while the toast and
                // finishAffinity run on the UI thread, and only if the activity is not already
                // being destroyed.
                if (shouldClose && !isDestroyed) {
                    final String finalMessage = message;
                    runSafelyOnUiThread(() -> {
                        Toast.makeText(this, finalMessage, Toast.LENGTH_SHORT).show();
                        finishAffinity();
                    });
                }
            } catch (Exception e) {
                AppLogger.error(e, "Error in security checks");
            }
        });
    }

    /**
     * Each flag is read with a default of true and written back unchanged. The only effect is that
     * a missing key becomes stored as true; for example, an absent "enable_extentions" is written
     * as true, while a stored false stays false.
     */
    public final void applyExtensionSettings() {
        try {
            boolean enabled = prefs.getBoolean("enable_extentions", true);
            if (enabled) {
                prefsEditor.putBoolean("enable_extentions", true).apply();
            } else {
                prefsEditor.putBoolean("enable_extentions", false).apply();
            }
            boolean softwareEnabled = prefs.getBoolean("enable_software_extentions", true);
            if (softwareEnabled) {
                prefsEditor.putBoolean("enable_software_extentions", true).apply();
            } else {
                prefsEditor.putBoolean("enable_software_extentions", false).apply();
            }
        } catch (Exception e) {
            AppLogger.error(e, "Error setting extensions");
        }
    }

    /**
     * Nothing happens without Play Services. Otherwise the Cast setup runs 600 ms after
     * contentLayout is posted, or immediately on the UI thread if the layout is missing. On
     * failure castContext is reset to null so the other Cast methods skip their work.
     */
    public final void initCastContext() {
        if (PlayServicesChecker.isAvailable(this)) {

            Runnable castInit = () -> {
                try {
                    if (isDestroyed) return;
                    castContext = CastContext.getSharedInstance(this);
                    // The listener shows the introductory overlay for any state other than
                    // NO_DEVICES_AVAILABLE, that is, once a device can be discovered or is in use.
                    castStateListener = state -> {
                        if (state != CastState.NO_DEVICES_AVAILABLE) {
                            if (!isDestroyed) {
                                runSafelyOnUiThread(this::showIntroductoryOverlay);
                            }
                        }
                    };
                    // The session lookup, controller resume and toolbar binding all touch views,
                    // so they are posted to the UI thread.
                    runSafelyOnUiThread(() -> {
                        initCastSession();
                        if (castController != null) {
                            castController.onResume();
                        }
                        setupToolbarCastControls();
                    });
                    AppLogger.debug("Cast context initialized successfully");
                } catch (Exception e) {
                    AppLogger.error(e, "Error initializing Cast Context");
                    castContext = null;
                }
            };

            if (binding != null && binding.contentLayout != null) {
                binding.contentLayout.postDelayed(castInit, 600L);
            } else {
                runSafelyOnUiThread(castInit);
            }
        }
    }

    /**
     * Called from onResume and from the delayed Cast init. The first onResume usually finds
     * castContext still null because of the 600 ms delay, and the delayed init then calls this
     * again.
     */
    public final void initCastSession() {
        if (!PlayServicesChecker.isAvailable(this) || castContext == null) {
            return;
        }

        try {
            // The flag keeps repeated onResume calls from adding the same listeners twice. onPause
            // resets it so the next resume adds them again.
            if (!castListenersRegistered) {
                castContext.addCastStateListener(castStateListener);
                castContext.getSessionManager().addSessionManagerListener(sessionListener, CastSession.class);
                castListenersRegistered = true;
            }

            castSession = castContext.getSessionManager().getCurrentCastSession();
            if (castMenuItem != null) {
                // The cast menu item is shown only while a connected session exists.
                boolean shouldShowCast = castSession != null && castSession.isConnected();
                castMenuItem.setVisible(shouldShowCast);
            }

            CastManager.getInstance().refreshCastState(this);
            // Rebuilding the menu leads to onCreateOptionsMenu, which retries the introductory
            // overlay.
            invalidateOptionsMenu();
        } catch (Exception e) {
            AppLogger.error(e, "Error handling Cast context in onResume");
        }
    }

    /**
     * Called from onDestroy. Listeners are removed only if they are still registered, which they
     * will not be if onPause already removed them.
     */
    public final void cleanupCastContext() {
        try {
            if (castContext != null && PlayServicesChecker.isAvailable(this) && castListenersRegistered) {
                castContext.removeCastStateListener(castStateListener);
                castContext.getSessionManager().removeSessionManagerListener(sessionListener, CastSession.class);
                castListenersRegistered = false;
            }

            if (introductoryOverlay != null) {
                introductoryOverlay.remove();
                introductoryOverlay = null;
            }

        } catch (Exception e) {
            AppLogger.error(e, "Error cleaning up Cast context");
        }
    }

    /**
     * Returns null when the binding is gone or no view under the navigation bar carries the given
     * id. The direct lookup comes first, then each child ViewGroup is searched.
     */
    public final View findNavItemView(int menuItemId) {
        if (binding == null || binding.bottomNavigation == null) {
            return null;
        }
        View direct = binding.bottomNavigation.findViewById(menuItemId);
        if (direct != null) {
            return direct;
        }
        for (int i = 0; i < binding.bottomNavigation.getChildCount(); i++) {
            View child = binding.bottomNavigation.getChildAt(i);
            if (child instanceof ViewGroup) {
                View nested = child.findViewById(menuItemId);
                if (nested != null) {
                    return nested;
                }
            }
        }
        return null;
    }

    /**
     * Sets the account tab's title and icon, then updates the rendered label views and the
     * accessibility description to match. It does nothing after destroy or if the menu has no
     * account item.
     */
    public final void updateMenuTitle() {
        if (isDestroyed || binding == null || binding.bottomNavigation == null) {
            return;
        }
        MenuItem accountItem = binding.bottomNavigation.getMenu().findItem(ViewIds.navigationAccount);
        if (accountItem == null) {
            return;
        }
        String title = getString(StringIds.accountTabTitle);
        accountItem.setTitle(title);
        accountItem.setIcon(IconIds.accountTabIcon);

        View navItemView = findNavItemView(ViewIds.navigationAccount);
        if (navItemView != null) {
            navItemView.setContentDescription(title);
            // Material navigation items keep a small label and a large label and show one of them
            // depending on the selection state, so both are set to keep the title consistent.
            TextView smallLabel =  navItemView.findViewById(R.id.navigation_bar_item_small_label_view);
            TextView largeLabel =  navItemView.findViewById(R.id.navigation_bar_item_large_label_view);
            setLabelText(smallLabel, title);
            setLabelText(largeLabel, title);
        }
    }

    /**
     * Null labels are skipped. The text is kept to one line and ellipsized at the end so a long
     * localized title does not wrap.
     */
    public final void setLabelText(TextView textView, String title) {
        if (textView == null) {
            return;
        }
        textView.setText(title);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Any previous overlay is removed first. A new one is built only while introOverlayAnchor is
     * non-null and visible, so nothing is shown until a menu item has been assigned as the anchor.
     */
    private void showIntroductoryOverlay() {
        if (isDestroyed || isFinishing()) {
            return;
        }
        try {
            if (introductoryOverlay != null) {
                introductoryOverlay.remove();
            }
            if ((introOverlayAnchor != null) && introOverlayAnchor.isVisible()) {
                // Built in a separate post so the menu item's view is laid out before the overlay
                // measures it. The destroyed flag is checked again because the activity may have
                // closed in the meantime.
                mainHandler.post(() -> {
                    if (isDestroyed) return;
                    try {
                        // setSingleTime makes the Cast library show this overlay only once. The
                        // dismiss listener clears the field so a later call does not try to remove
                        // a spent overlay.
                        introductoryOverlay = new IntroductoryOverlay.Builder(
                                BaseActivity.this, introOverlayAnchor)
                                .setTitleText(getString(StringIds.castIntroTitle))
                                .setOverlayColor(ColorIds.castIntroOverlay)
                                .setSingleTime()
                                .setOnOverlayDismissedListener(() -> introductoryOverlay = null)
                                .build();
                        introductoryOverlay.show();
                    } catch (Exception e) {
                        AppLogger.error(e, "Error showing introductory overlay");
                    }
                });
            }
        } catch (Exception e) {
            AppLogger.error(e, "Error in showIntroductoryOverlay");
        }
    }

    /**
     * Receives Cast session events. It keeps castSession in step with the session manager, shows
     * the connection dialogs, and posts menu rebuilds through runSafelyOnUiThread so they are
     * dropped after destroy.
     */
    public class MySessionManagerListener implements SessionManagerListener<CastSession> {

        @Override
        public void onSessionEnded(CastSession session, int error) {
            // The stored session is cleared only if the ended session is the current one, so a
            // late end event for an older session cannot wipe a newer one.
            if (session == getCastSession(BaseActivity.this)) {
                setCastSession(BaseActivity.this, null);
            }
            CastConnectionDialogs.dismissDialog(BaseActivity.this);
            postToUi(BaseActivity.this, () -> getHost().invalidateOptionsMenu());
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            setCastSession(BaseActivity.this, session);
            CastConnectionDialogs.showConnectedDialog(BaseActivity.this, session);
            postToUi(BaseActivity.this, BaseActivity.this::invalidateOptionsMenu);
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {
            CastConnectionDialogs.showErrorDialog(BaseActivity.this);
        }

        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            setCastSession(BaseActivity.this, session);
            CastConnectionDialogs.showConnectedDialog(BaseActivity.this, session);
            postToUi(BaseActivity.this, BaseActivity.this::invalidateOptionsMenu);
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
            // The error dialog and toast are posted together, so neither appears after the
            // activity is destroyed or finishing.
            postToUi(BaseActivity.this, () -> {
                CastConnectionDialogs.showErrorDialog(getHost());
                Context ctx = getHost();
                Toast.makeText(ctx, ctx.getString(StringIds.castConnectionFailed), Toast.LENGTH_SHORT).show();
            });
        }

        @Override
        public void onSessionStarting(CastSession session) {
            CastConnectionDialogs.showConnectingDialog(BaseActivity.this, session);
        }

        @Override
        public void onSessionEnding(CastSession session) {
            postToUi(BaseActivity.this, BaseActivity.this::invalidateOptionsMenu);
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {
            CastConnectionDialogs.showConnectingDialog(BaseActivity.this, session);
        }

        @Override
        public void onSessionSuspended(CastSession session, int reason) {
            // Unused
        }

        private BaseActivity getHost() {
            return BaseActivity.this;
        }
    }

    /**
     * Static setter paired with getCastSession so the inner listener reads and writes the session
     * through the host.
     */
    public static void setCastSession(BaseActivity host, CastSession session) {
        host.castSession = session;
    }

    /**
     * Static bridge from the back callback in onCreate to the private onBackPressedInternal.
     */
    public static void handleBackPress(BaseActivity host) {
        host.onBackPressedInternal();
    }
    

    /**
     * Static bridge that routes listener work through runSafelyOnUiThread and its destroyed
     * checks.
     */
    public static void postToUi(BaseActivity host, Runnable action) {
        host.runSafelyOnUiThread(action);
    }

    /**
     * Back never finishes the activity here. On the home tab with HomeFragment primary, it opens
     * the network dialog. On the home tab with another fragment primary, it shows home again. On
     * any other tab, it selects the home tab, whose selection listener ends in navigateTo's
     * default branch and shows HomeFragment.
     */
    private void onBackPressedInternal() {
        if (isDestroyed) {
            return;
        }
        try {
            if (isOnHomeFragment() && binding.bottomNavigation.getSelectedItemId() == ViewIds.navigationHome) {
                showNetworkDialog();
            } else if (binding.bottomNavigation.getSelectedItemId() == ViewIds.navigationHome) {
                changeFragment(new HomeFragment(), HomeFragment.class.getSimpleName());
            } else {
                binding.bottomNavigation.setSelectedItemId(ViewIds.navigationHome);
            }
        } catch (Exception e) {
            AppLogger.error(e, "Error in onBackPressed");
        }
    }

    /**
     * Subscription to the "all" topic follows "switch_push_notification" (default true). The call
     * returns silently when the provider has no FirebaseMessaging instance.
     */
    public final void updatePushSubscription() {
        try {
            FirebaseMessaging firebaseMessaging = FirebaseMessagingProvider.getInstance();
            if (firebaseMessaging == null) {
                return;
            }
            boolean enabled = prefs.getBoolean("switch_push_notification", true);
            if (enabled) {
                firebaseMessaging.subscribeToTopic("all");
            } else {
                firebaseMessaging.unsubscribeFromTopic("all");
            }
        } catch (Exception e) {
            AppLogger.error(e, "Error managing notifications");
        }
    }

    /**
     * "wifi_check" defaults to true, so a missing key writes nothing. Only a stored false is
     * written back, unchanged.
     */
    public final void checkWifiPreference() {
        try {
            if (!prefs.getBoolean("wifi_check", true)) {
                prefsEditor.putBoolean("wifi_check", false).apply();
            }
        } catch (Exception e) {
            AppLogger.error(e, "Error in wifi check");
        }
    }

    /**
     * The analytics event is logged on backgroundExecutor, with the item id taken from
     * MediaUtils.getAnalyticsItemId.
     */
    public final void logFirebaseEvent() {
        backgroundExecutor.execute(() -> {
            try {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.ITEM_ID, MediaUtils.getAnalyticsItemId(this));
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
            } catch (Exception e) {
                AppLogger.error(e, "Error initializing Firebase Analytics");
            }
        });
    }

    /**
     * This depends on changeFragment marking each shown fragment as the primary navigation
     * fragment.
     */
    public final boolean isOnHomeFragment() {
        return getSupportFragmentManager().getPrimaryNavigationFragment() instanceof HomeFragment;
    }

    /**
     * Re-read from the current intent on each call, so the setIntent in onNewIntent can change the
     * result.
     */
    public final boolean isOfflineMode() {
        return getIntent() != null && getIntent().getBooleanExtra("offline_mode", false);
    }

    /**
     * The "extra_skip_update_once" extra skips the check entirely. Otherwise the update screen
     * opens when VersionChecker reports the built-in "2.4" as older than the latest version in the
     * loaded settings.
     */
    public final void checkForUpdate() {
        try {
            if (getIntent() != null && getIntent().getBooleanExtra("extra_skip_update_once", false)) {
                return;
            }
            final VersionChecker latestVersion = new VersionChecker("2.4");
            boolean updateAvailable = latestVersion.isOlderThan(remoteConfig.loadSettings().getLatestVersion());

            if (updateAvailable) {
                runSafelyOnUiThread(this::launchUpdate);
            }
        } catch (Exception e) {
            AppLogger.error(e, "Error checking app version");
        }
    }

    /**
     * NEW_TASK together with CLEAR_TASK starts UpdateActivity in a cleared task, and
     * finishAffinity closes this activity and the rest of its affinity, so the update screen is
     * left on its own.
     */
    public final void launchUpdate() {
        if (isDestroyed || isFinishing()) {
            return;
        }
        try {
            Intent intent = new Intent(this, UpdateActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        } catch (Exception e) {
            AppLogger.error(e, "Error launching update activity");
        }
    }

    /**
     * Fragments are reused by tag. If one with the tag already exists, the new instance passed in
     * is discarded and the existing one is shown with its state. For example, a second tap on
     * Discover re-shows the first DiscoverFragment. Other fragments in the container are hidden,
     * not removed.
     */
    public void changeFragment(Fragment fragment, String tag) {
        if (isDestroyed || isFinishing()) {
            AppLogger.warn("Attempted to change fragment while activity is finishing");
            return;
        }

        try {
            FragmentManager fm = getSupportFragmentManager();

            // Skips the change once state is saved, even though the commit itself tolerates state
            // loss, so no tab switch is attempted while the activity is stopping.
            if (fm.isStateSaved()) {
                AppLogger.warn("Cannot perform fragment transaction after state saved");
                return;
            }

            Fragment current = fm.getPrimaryNavigationFragment();
            FragmentTransaction transaction = fm.beginTransaction();

            if (current != null) {
                // Pauses the current fragment before switching. This also happens when the target
                // is the current fragment, and only HomeFragment reacts.
                pausePrimaryFragment(current);
            }

            Fragment existing = fm.findFragmentByTag(tag);
            if (existing == null) {
                transaction.add(ViewIds.fragmentContainer, fragment, tag);
            } else {
                fragment = existing;
            }

            for (Fragment f : fm.getFragments()) {
                if (f != null && f.getId() == ViewIds.fragmentContainer && f != fragment) {
                    transaction.hide(f);
                }
            }
            transaction.show(fragment);
            // Setting the primary navigation fragment is what isOnHomeFragment and the next call's
            // pause step rely on to know which fragment is current.
            transaction.setPrimaryNavigationFragment(fragment);
            transaction.setReorderingAllowed(true);
            transaction.commitAllowingStateLoss();

            // Posted because the new fragment's toolbar cast button exists only after the
            // transaction has run.
            binding.contentLayout.post(BaseActivity.this::setupToolbarCastControls);

        } catch (Exception e) {
            AppLogger.error(e, "Error changing fragment: %s", tag);
        }
    }

    public final void pausePrimaryFragment(Fragment primaryFragment) {
        if (primaryFragment instanceof HomeFragment) {
            ((HomeFragment) primaryFragment).pauseContent();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posts a new ten-second banner init on every start. The static flags inside
        // initBannerSdks keep each SDK from being initialized twice.
        scheduleBannerInit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The controller resumes before the session is refreshed. The security checks and intent
        // extras are re-run on each resume.
        try {
            if (castController != null) {
                castController.onResume();
            }
            initCastSession();
            setupToolbarCastControls();
            runSecurityChecks();
            handleIntentExtras();
            updateMenuTitle();
        } catch (Exception e) {
            AppLogger.error(e, "Error in onResume");
        }
    }

    /**
     * Binds the toolbar cast button only if it is attached. Because it may not be attached yet,
     * this is also called after fragment changes and after the delayed Cast init.
     */
    public final void setupToolbarCastControls() {
        if (isDestroyed || isFinishing()) {
            return;
        }

        View visibleCastButton = findViewById(ViewIds.toolbarCastButton);
        if (visibleCastButton == null) {
            AppLogger.tag("ChromecastManager").debug("BaseActivity.setupVisibleToolbarCastControls(): toolbar cast button not attached yet");
            return;
        }

        AppLogger.tag("ChromecastManager").debug("BaseActivity.setupVisibleToolbarCastControls(): binding visible toolbar cast button");
        CastManager.getInstance().bindToolbarCastButton(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Fills castContext lazily if it is still null, ignoring failures. This can set it even in
        // offline mode, where initCastContext is skipped.
        if (castContext == null) {
            try {
                castContext = CastContext.getSharedInstance(this);
            } catch (Exception ignored) {
            }
        }

        // If the Cast context handles the event, it is consumed there; otherwise normal key
        // dispatch runs.
        return ((castContext != null) && castContext.onDispatchVolumeKeyEventBeforeJellyBean(event)) || super.dispatchKeyEvent(event);
    }

    /**
     * Reached from onBackPressedInternal when back is pressed on home. Subclasses may override it.
     */
    public void showNetworkDialog() {
        MediaUtils.showNetworkDialog(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Every menu rebuild, including those triggered by Cast session events, retries the
        // introductory overlay.
        showIntroductoryOverlay();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        try {
            if (item.getItemId() == ViewIds.actionCastSettings) {
                startActivity(new Intent(this, CastPreference.class));
            } else if (item.getItemId() == ViewIds.actionCastQueue) {
                startActivity(new Intent(this, QueueListViewActivity.class));
            }
        } catch (Exception e) {
            AppLogger.error(e, "Error in onOptionsItemSelected");
        }
        // Returns true for every item, so no item falls through to default handling.
        return true;
    }

    @Override
    public void onPause() {
        // The controller pauses before super.onPause, mirroring onResume, where it resumes after
        // super.
        if (castController != null) {
            castController.onPause();
        }
        super.onPause();
        if (castContext != null && PlayServicesChecker.isAvailable(this)) {
            try {
                // Listeners are removed while paused so no Cast callbacks reach a background
                // activity. The reset flag lets initCastSession add them again on the next resume.
                if (castListenersRegistered) {
                    castContext.removeCastStateListener(castStateListener);
                    castContext.getSessionManager().removeSessionManagerListener(sessionListener, CastSession.class);
                    castListenersRegistered = false;
                }
            } catch (Exception e) {
                AppLogger.error(e, "Error removing Cast listeners in onPause");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed on to CastDiscoveryPermissions after the default handling.
        CastDiscoveryPermissions.handlePermissionResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Teardown order matters. isDestroyed is set early so queued runnables stop, the handler queue
     * and executor are cleared, Cast listeners are removed while castContext still exists, and
     * references are nulled last because the earlier steps still use them.
     */
    @Override
    public void onDestroy() {
        if (castController != null) {
            castController.release();
            castController = null;
        }
        isDestroyed = true;
        dismissConnectionDialog();

        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }

        if (backgroundExecutor != null && !backgroundExecutor.isShutdown()) {
            backgroundExecutor.shutdownNow();
        }

        cleanupCastContext();
        if (binding != null) {
            binding.unbind();
        }
        releaseReferences();
        super.onDestroy();
    }

    /**
     * After this, binding, stateHolder and mainHandler are null. The guarded helpers return early
     * instead of using them.
     */
    public final void releaseReferences() {
        castContext = null;
        castSession = null;
        castStateListener = null;
        introOverlayAnchor = null;
        castMenuItem = null;
        sessionListener = null;
        installedAppInfo = null;
        secondaryAppInfo = null;
        connectionDialog = null;
        binding = null;
        stateHolder = null;
        mainHandler = null;
    }

    /**
     * The field is cleared only when the dialog was showing and dismissed without error. A dialog
     * that is not showing keeps its reference.
     */
    public final void dismissConnectionDialog() {
        if (connectionDialog != null && connectionDialog.isShowing()) {
            try {
                connectionDialog.dismiss();
                connectionDialog = null;
            } catch (Exception e) {
                AppLogger.error(e, "Error dismissing connection dialog");
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent-based helpers see the new extras. onResume runs
        // handleIntentExtras again, but extras that were already handled have been removed by
        // then.
        setIntent(intent);
        if (!isDestroyed) {
            handleIntentExtras();
        }
    }

    /**
     * At most one target per call, in priority order: downloads (the "open_downloads" extra, or
     * "download_on_progress" equal to "yes"), then search, then my list. Each handled extra is
     * removed so the same intent does not trigger it again.
     */
    public final void handleIntentExtras() {
        try {
            String downloadProgress = getIntent().getStringExtra("download_on_progress");
            boolean openDownloadsFragment = getIntent().getBooleanExtra("open_downloads", false);
            boolean openSearchFragment = getIntent().getBooleanExtra("open_search", false);
            boolean openMyListFragment = getIntent().getBooleanExtra("open_my_list", false);

            if ((openDownloadsFragment || "yes".equals(downloadProgress)) && !isDestroyed) {
                changeFragment(new DownloadManagerFragment(), DownloadManagerFragment.class.getSimpleName());
                getIntent().removeExtra("download_on_progress");
                getIntent().removeExtra("open_downloads");
            } else if (openSearchFragment && !isDestroyed) {
                changeFragment(new DiscoverFragment(), DiscoverFragment.class.getSimpleName());
                if (binding != null && binding.bottomNavigation != null) {
                    // Selecting the Discover tab also fires the item listener, when it is
                    // installed. Its changeFragment call finds the DiscoverFragment just added by
                    // tag and re-shows it instead of adding another.
                    binding.bottomNavigation.setSelectedItemId(ViewIds.navigationDiscover);
                }
                getIntent().removeExtra("open_search");
            } else if (openMyListFragment && !isDestroyed) {
                changeFragment(new MediaListFragment(), MediaListFragment.class.getSimpleName());
                getIntent().removeExtra("open_my_list");
            }
        } catch (Exception e) {
            AppLogger.error(e, "Error handling download intent");
        }
    }

    /**
     * A full reset also clears the loaded ad views and sets the -1 sentinel for no chosen banner.
     * The Zenvovel and Appodeal containers are hidden but never emptied here.
     */
    public final void hideAllBanners(boolean fullResetWebViews) {
        if (binding == null) {
            return;
        }
        // Clears the visibility flag before hiding containers, so the bound layout and the
        // containers agree that no banner is showing.
        stateHolder.bannerVisible.set(false);

        binding.zenvovelBannerContainer.setVisibility(View.GONE);
        binding.vungleBannerContainer.setVisibility(View.GONE);
        binding.applovinBannerContainer.setVisibility(View.GONE);
        binding.ironsourceBannerContainer.setVisibility(View.GONE);
        binding.unityBannerContainer.setVisibility(View.GONE);
        binding.customBannerContainer.setVisibility(View.GONE);
        binding.adBannerContainer.setVisibility(View.GONE);
        binding.appodealBannerContainer.setVisibility(View.GONE);

        // A partial reset (false), used by revealBannerView, keeps the loaded ad views and
        // bannerViewId, so the same container can be shown again.
        if (fullResetWebViews) {
            bannerViewId = -1;
            binding.vungleBannerContainer.removeAllViews();
            binding.applovinBannerContainer.removeAllViews();
            binding.ironsourceBannerContainer.removeAllViews();
            binding.unityBannerContainer.removeAllViews();
            binding.customBannerContainer.removeAllViews();
            binding.adBannerContainer.removeAllViews();
        }
    }

    /**
     * Logged in means a login object with a non-empty access token. A login with an empty token
     * does not count.
     */
    public final boolean isLoggedIn() {
        return userSession != null && userSession.getLogin() != null
                && !TextUtils.isEmpty(userSession.getLogin().getAccessToken());
    }

    public final void showCustomMessage() {

        // Shows the configured custom message in a dialog only when the enable value is exactly 1.
        if (remoteConfig.loadSettings().getEnableCustomMessage() == 1) {
            ErrorHandler.showMessageDialog(this, remoteConfig.loadSettings().getCustomMessage());
        }
    }

    /**
     * Ids without a branch, including the home tab, fall through to HomeFragment. The result is
     * false only when the Live tab needs a login and one is missing, so that tab is not marked
     * selected.
     */
    public final boolean navigateTo(int itemId) {
        if (itemId == ViewIds.navigationDiscover) {
            changeFragment(new DiscoverFragment(), DiscoverFragment.class.getSimpleName());
        } else if (itemId == ViewIds.navigationBrowse) {
            changeFragment(new BrowseFragment(), BrowseFragment.class.getSimpleName());
        } else if (itemId == ViewIds.navigationLive) {
            // With the playlist setting at 1, Live opens LiveTvFragment, first sending users who
            // are not logged in to LoginActivity when playlist auth is 1. Otherwise Live opens
            // StreamingFragment.
            if (remoteConfig.loadSettings().getM3uplaylist() == 1) {

                if (remoteConfig.loadSettings().getPlaylistauth() == 1 && !isLoggedIn()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return false;
                }

                changeFragment(new LiveTvFragment(), LiveTvFragment.class.getSimpleName());
            } else {
                changeFragment(new StreamingFragment(), StreamingFragment.class.getSimpleName());
            }
        } else if (itemId == ViewIds.navigationReels) {
            changeFragment(new ReelsFragment(), ReelsFragment.class.getSimpleName());
        } else if (itemId == ViewIds.navigationAccount) {
            changeFragment(new AccountFragment(), AccountFragment.class.getSimpleName());
        } else {
            changeFragment(new HomeFragment(), HomeFragment.class.getSimpleName());
        }
        return true;
    }

    /**
     * The destroyed and finishing state is checked twice: once before posting and again when the
     * action runs, since the activity can close in between. Exceptions from the action are logged,
     * not thrown.
     */
    public final void runSafelyOnUiThread(Runnable action) {
        if (isDestroyed || isFinishing()) {
            return;
        }
        runOnUiThread(() -> {
            if (!isDestroyed && !isFinishing()) {
                try {
                    action.run();
                } catch (Exception e) {
                    AppLogger.error(e, "Error in UI thread operation");
                }
            }
        });
    }

    /**
     * Skipped in offline mode, for users with premium access, and after releaseReferences has
     * nulled the handler. Otherwise the SDK init is delayed ten seconds, and onDestroy cancels it
     * by clearing the handler queue.
     */
    public final void scheduleBannerInit() {
        if (mainHandler == null || isOfflineMode()) {
            return;
        }
        if ((remoteConfig != null && remoteConfig.canAccessPremium())) {
            return;
        }
        mainHandler.postDelayed(() -> {
            if (!isDestroyed && !isFinishing()) {
                initBannerSdks();
            }
        }, 10000L);
    }

    /**
     * Starts from a full reset, then shows the first configured provider's container and records
     * its id. For example, a banner flag of 1 with a blank id such as "  " is skipped and the next
     * provider is tried. Returns whether any container was chosen.
     */
    public final boolean prepareBanner() {
        hideAllBanners(true);
        View activeView = findActiveBannerView();
        boolean hasBanner = activeView != null;
        stateHolder.bannerVisible.set(hasBanner);
        if (hasBanner) {
            bannerViewId = activeView.getId();
            activeView.setVisibility(View.VISIBLE);
        } else {
            bannerViewId = -1;
        }
        return hasBanner;
    }

    /**
     * Does nothing unless prepareBanner chose a container. Each call hides every container with a
     * partial reset, then shows only the chosen one, so at most one banner is visible even after
     * repeated reveals.
     */
    public final void revealBannerView() {
        if (binding == null || bannerViewId == -1) {
            return;
        }
        View bannerView = binding.getRoot().findViewById(bannerViewId);
        if (bannerView == null) {
            hideAllBanners(false);
        } else {
            hideAllBanners(false);
            stateHolder.bannerVisible.set(true);
            bannerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The first provider that is enabled with a non-blank id wins, in this order: Zenvovel,
     * AdMob-style banner, Appodeal, Unity, ironSource, Vungle, AppLovin.
     */
    public final View findActiveBannerView() {
        // Returns null when the settings could not be loaded or the views are gone, which makes
        // prepareBanner report that there is no banner.
        if (remoteConfig == null || remoteConfig.loadSettings() == null || binding == null) {
            return null;
        }
        if (remoteConfig.loadSettings().getZenvovelBannerEnable() == 1 && isNonBlank(remoteConfig.loadSettings().getZenvovelBannerUnitid())) {
            return binding.zenvovelBannerContainer;
        } else if (remoteConfig.loadSettings().getAdBanner() == 1 && isNonBlank(remoteConfig.loadSettings().getAdUnitIdBanner())) {
            return binding.adBannerContainer;
        } else if (remoteConfig.loadSettings().getAppodealBanner() == 1 && isNonBlank(remoteConfig.loadSettings().getAdUnitIdAppodealRewarded())) {
            return binding.appodealBannerContainer;
        } else if (remoteConfig.loadSettings().getUnityadsBanner() == 1 && isNonBlank(remoteConfig.loadSettings().getUnityBannerPlacementId())) {
            return binding.unityBannerContainer;
        } else if (remoteConfig.loadSettings().getIronsourceBanner() == 1 && isNonBlank(remoteConfig.loadSettings().getIronsourceBannerPlacementName())) {
            return binding.ironsourceBannerContainer;
        } else if (remoteConfig.loadSettings().getVungleBanner() == 1 && isNonBlank(remoteConfig.loadSettings().getVungleBannerPlacementName())) {
            return binding.vungleBannerContainer;
        } else if (remoteConfig.loadSettings().getApplovinBanner() == 1 && isNonBlank(remoteConfig.loadSettings().getApplovinBannerUnitid())) {
            return binding.applovinBannerContainer;
        }
        return null;
    }

    /**
     * False for null, for "" and for strings that trim to empty; for example, "   " trims to ""
     * and yields false.
     */
    public final boolean isNonBlank(String value) {
        return !TextUtils.isEmpty(value) && !TextUtils.isEmpty(value.trim());
    }

    /**
     * True from the add in initCastSession until the removal in onPause or cleanupCastContext. It
     * guards against both double registration and removing listeners that were never added.
     */
    public boolean castListenersRegistered = false;
}
