/*
 * Runs the startup gate that decides which screen the app opens first. Online, it checks a server
 * node state against a fresh attestation nonce, then loads settings, optionally verifies the APK
 * signature, scans for sniffer packages and VPN use, checks for a newer version, and routes to
 * update, permission, deep-link, login or home screens. Offline, it skips the server checks, scans
 * packages locally and opens downloads. The chain runs through RxJava callbacks that share one
 * memoized settings request, the disposables container, and the launchStarted and launchInProgress
 * flags, which stop a second screen from being started. Nearly every callback calls
 * finishIfBlocked before acting.
 */
package com.seldetia.ui.splash;

import android.app.TaskStackBuilder;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.seldetia.EasyPlexApp;
import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.ads.Ads;
import com.seldetia.data.model.auth.UserAuthInfo;
import com.seldetia.data.model.node.NodeFrame;
import com.seldetia.data.model.security.MobileStartupSecurityResponse;
import com.seldetia.data.model.settings.Settings;
import com.seldetia.di.Injectable;
import com.seldetia.ui.animes.AnimeDetailsActivity;
import com.seldetia.ui.base.BaseActivity;
import com.seldetia.ui.login.LoginActivity;
import com.seldetia.ui.moviedetails.MovieDetailsActivity;
import com.seldetia.ui.permissions.PermissionGateActivity;
import com.seldetia.ui.seriedetails.SerieDetailsActivity;
import com.seldetia.ui.streaming.StreamingetailsActivity;
import com.seldetia.ui.update.UpdateActivity;
import com.facebook.login.LoginManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import unnamed.MobileApiClient;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import unnamed.EmbedUrlResolver;
import unnamed.SettingsStore;
import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.NodeAttestationVerifier;
import unnamed.MediaUtils;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import unnamed.StartupApiService;
import unnamed.StartupGuard;
import io.reactivex.rxjava3.schedulers.Schedulers;
import unnamed.PermissionStatusChecker;
import unnamed.UserSessionStore;
import unnamed.StringRes;
import unnamed.ConfigSource;
import unnamed.SplashScreenHelper;
import unnamed.BackgroundExecutor;
import io.reactivex.rxjava3.core.Observer;
import unnamed.VersionChecker;
import unnamed.AuthRouter;
import unnamed.PurchaseConfig;
import unnamed.LocaleUtils;
import unnamed.DeepLinkParser;
import unnamed.AdManager;
import unnamed.UserAccountRepository;
import unnamed.SnifferDetector;
import unnamed.ErrorHandler;
import unnamed.LayoutIds;
import unnamed.HomePreloader;
import unnamed.ApkSignature;
import unnamed.VpnDetector;
import io.reactivex.rxjava3.core.Single;
import unnamed.StartupHelper;
import unnamed.ViewIds;
import unnamed.AppLog;
import unnamed.AdsStore;

public class SplashActivity extends AppCompatActivity implements Injectable {
    /**
     * Read from the incoming intent by isUpdateRequired and shouldSkipUpdate. When present, the
     * version check is bypassed and launch copies the flag onto the next activity's intent.
     */
    private static final String EXTRA_SKIP_UPDATE_ONCE = "extra_skip_update_once";
    /**
     * The extra's key and value are the same string. Only its presence tells the destination that
     * the device limit was reached.
     */
    private static final String EXTRA_DEVICE_LIMIT_REACHED = "isDeviceLimitReached";

    /**
     * Immutable routing decision built by the resolver methods and consumed by launch. When
     * clearTask is set, launch uses TaskStackBuilder instead of a plain startActivity. A non-null
     * toastMessageRes is shown just before the target starts.
     */
    public static final class LaunchTarget {
        public final Class<?> targetActivity;
        public final Bundle extras;
        public final boolean clearTask;
        public final Integer toastMessageRes;

        /**
         * Plain target with empty extras, no task rebuild and no toast.
         */
        public LaunchTarget(Class<?> targetActivity) {
            this(targetActivity, new Bundle(), false, null);
        }

        public LaunchTarget(
                Class<?> targetActivity,
                Bundle extras,
                boolean clearTask,
                Integer toastMessageRes
        ) {
            this.targetActivity = targetActivity;
            this.extras = extras;
            this.clearTask = clearTask;
            this.toastMessageRes = toastMessageRes;
        }
    }

    /**
     * Outcome of the sniffer check. hasSnifferPackages set to true means startup is blocked.
     * Online it comes from the server verdict; offline, or if that request fails, it is true
     * whenever the local package list is non-empty.
     */
    public static final class PackageCheckResult {
        public final ApplicationInfo appInfo;
        public final boolean hasSnifferPackages;

        public PackageCheckResult(ApplicationInfo appInfo, boolean hasSnifferPackages) {
            this.appInfo = appInfo;
            this.hasSnifferPackages = hasSnifferPackages;
        }
    }

    /**
     * Raw local scan result. packages is what gets reported to the server, and appInfo supplies
     * the label shown if startup is blocked.
     */
    public static final class PackageSnapshot {
        public final List<String> packages;
        public final ApplicationInfo appInfo;

        public PackageSnapshot(List<String> packages, ApplicationInfo appInfo) {
            this.packages = packages;
            this.appInfo = appInfo;
        }
    }
    /**
     * The system splash keep-condition in onCreate reads this flag, and the splash stays drawn
     * while it is true. onCreate clears it after the layout is set, and the error, block and
     * launch paths clear it again.
     */
    public  boolean navigationEnabled = true;
    /**
     * Set only by openUpdateScreen. Most callbacks return early when it is true, so no work
     * continues once the update screen has been started.
     */
    public boolean launchStarted = false;
    public ImageView splashLogo;
    /**
     * Holds the subscriptions whose callbacks touch this activity. It is cleared on launch, at the
     * permission gate, on block and on destroy so late results cannot start a second screen. The
     * install registration, home preload and ads preload subscriptions are not added here.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    @Inject public SharedPreferences prefs;
    @Inject public SharedPreferences.Editor prefsEditor;

    @Inject public HomePreloader homePreloader;
    @Inject public StartupHelper startupHelper;
    /**
     * Supplies the current user's access token for the routing checks and the signOut call used by
     * logOutUser.
     */
    @Inject public AdManager sessionManager;
    /**
     * getApi casts this provider's value to StartupApiService, and authProvider's value is cast to
     * UserAccountRepository. If the binding has another type, a ClassCastException is thrown at
     * the point of use.
     */
    @Inject public ConfigSource apiProvider;
    @Inject public ConfigSource authProvider;
    @Inject public AdsStore adsStore;
    @Inject public VpnDetector vpnDetector;
    @Inject public BackgroundExecutor backgroundExecutor;
    @Inject public UserSessionStore sessionHelper;
    @Inject public SettingsStore settingsStore;



    /**
     * True when the stored settings have a non-blank app name and API key. requestSettings then
     * uses the stored copy instead of waiting on the network.
     */
    public boolean settingsCached = false;

    /**
     * Decided once in onCreate from network availability. When true, the node, signature, update,
     * ads and server sniffer checks are skipped, and routing goes to the downloads screen.
     */
    public boolean offlineMode = false;
    /**
     * Set by launch and openPermissionGate before they start an activity, so a second call becomes
     * a no-op.
     */
    public boolean launchInProgress = false;
    /**
     * elapsedRealtime baseline for the StartupTiming logs. It is monotonic, so wall-clock changes
     * do not skew the logged deltas.
     */
    public long startTime;
    public String startupUrl;
    public String serverAddress;
    public String preferenceKey;
    /**
     * Lazily created by getCachedSettings and reused for the activity's lifetime.
     */
    public Single<Settings> cachedSettingsObservable;

    /**
     * Clears the third-party login session, the session manager user and the stored session. It is
     * called before routing to login when the server rejects or deactivates the account.
     */
    private void logOutUser(){
        LoginManager.getInstance().logOut();
        sessionManager.signOut();
        sessionHelper.clearSession();
    }


    /**
     * A blank or whitespace-only token counts as missing. For example, "  " returns false.
     */
    private boolean hasAccessToken() {
        String token = sessionManager.getCurrentUser().getAccessToken();
        return token != null && !token.trim().isEmpty();
    }

    /**
     * launchStarted is set before anything else so that any callback arriving later returns early.
     * Disposables are cleared so pending work cannot start another screen. NEW_TASK with
     * CLEAR_TASK, together with finishAffinity, leaves the update screen as the only activity in
     * the task.
     */
    private void openUpdateScreen() {
        if (launchStarted || finishIfBlocked()) {
            return;
        }
        launchStarted = true;
        navigationEnabled = false;
        disposables.clear();
        Intent intent = new Intent(this, UpdateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finishAffinity();
    }

    /**
     * Sends the install registration request on the io scheduler and ignores the response.
     * Failures are only logged, so routing neither waits for nor fails on this call. It is invoked
     * from the first-install branch of resolveStartDestination.
     */
    public final void prefetchSettings(){
        getApi().registerInstall()
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                }, throwable -> AppLog.error(throwable,"Unable to register first install event"));
    }

    /**
     * Checks run in a fixed order: null or inactive frame, then attestation against the nonce sent
     * in checkNodeState, then a case-insensitive whitelist of reasons, then expiry. For example,
     * reason "GRACE_PERIOD" with an expiry 10 days ahead passes the whitelist but fails
     * isTokenExpired, because of its 8-day ceiling.
     */
    public final boolean isNodeAllowed(NodeFrame nodeFrame, String nonce){
        if (nodeFrame == null || !nodeFrame.isActive()) {
            return false;
        }
        String reason = nodeFrame.getReason();
        // The reason string is considered only after the attestation ties this frame to the nonce
        // generated for this request.
        if (!NodeAttestationVerifier.verifyAttestation(nodeFrame.getAttestation(), nonce)) {
            AppLog.warn("Node rejected because its remote attestation is invalid");
            return false;
        }
        boolean remoteVerifiedOk = "remote_verified".equalsIgnoreCase(reason);
        if (!remoteVerifiedOk
                && !"valid".equalsIgnoreCase(reason)
                && !"grace_period".equalsIgnoreCase(reason)
                && !"demo_mode".equalsIgnoreCase(reason)) {
            AppLog.warn("Node rejected because reason is %s", reason);
            return false;
        }
        // Remote-verified and demo nodes skip the local token expiry check.
        if (!remoteVerifiedOk && !"demo_mode".equalsIgnoreCase(reason) && isTokenExpired(nodeFrame.getExpiresAt())) {
            AppLog.warn("Node rejected because token expired at %s", nodeFrame.getExpiresAt());
            return false;
        }
        return true;
    }


    /**
     * A date counts as expired when it cannot be parsed, when it is at or before now, or when it
     * lies more than 8 days ahead. For example, now plus 7 days returns false and now plus 9 days
     * returns true. A null or blank string returns true.
     */
    public final boolean isTokenExpired(String expiredAtString) {
        Date expiredAt = parseDate(expiredAtString);

        long now = System.currentTimeMillis();

        if (expiredAt == null) {
            return true;
        }

        if (expiredAt.getTime() <= now) {
            return true;
        }
        // 8 × 24 × 60 × 60 × 1000 = 691,200,000 ms.
        long MAX_ALLOWED_TTL_MS = 8L * 24L * 60L * 60L * 1000L;
        return (expiredAt.getTime() - now) > MAX_ALLOWED_TTL_MS;
    }

    /**
     * Tries the three patterns in order with strict parsing and returns the first success, or null
     * if none match. "2030-01-02 03:04:05" matches the first pattern and is read as UTC.
     * "2030-01-02T03:04:05+02:00" fails the first pattern at the T and matches the second, which
     * applies its own offset. The third pattern treats a literal Z as UTC through the formatter's
     * time zone.
     */
    public final Date parseDate(String value) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        String trimmed = value.trim();
        String[] formats = {
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd'T'HH:mm:ssXXX",
                "yyyy-MM-dd'T'HH:mm:ss'Z'"
        };
        for (String pattern : formats) {
            try {
                // A new formatter is made for each attempt, so no SimpleDateFormat instance is
                // shared between calls.
                SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.US);
                formatter.setLenient(false);
                formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                return formatter.parse(trimmed);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        startTime = SystemClock.elapsedRealtime();
        // The lambda reads navigationEnabled each time the splash asks. Because the field is
        // cleared a few lines later, the splash is released once onCreate finishes, unless
        // something sets the flag to true again.
        SplashScreenHelper.install(this).keepOnScreenWhile(() -> navigationEnabled);
        // Injection happens before super.onCreate, so the injected fields exist before any later
        // step reads them.
        AndroidInjection.inject(this);
        logTiming("inject");
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        setContentView(LayoutIds.activitySplash);
        splashLogo = findViewById(ViewIds.splashLogo);
        loadLogo();
        navigationEnabled = false;


        // A blank purchase key ends startup here, before network detection or any request.
        if(PurchaseConfig.getPurchaseKey().trim().isEmpty()){
            showPurchaseKeyError();
            return;
        }

        offlineMode = !MediaUtils.isNetworkAvailable(this);

        if (offlineMode) {
            startOffline();
        } else {
            // With the proxy flag set, nonce generation and the node request subscription run on
            // the background executor. Otherwise they run on the main thread. The request itself
            // runs on io in both cases, and its result arrives on the main thread.
            if(EmbedUrlResolver.useProxy){
                backgroundExecutor.execute(this::checkNodeThenContinue);
            }else{
                checkNodeThenContinue();
            }
        }

    }

    public final void loadLogo() {
        if (splashLogo != null) {
            MediaUtils.loadLogo(this, splashLogo);
        }
    }

    public final void refreshAds() {
        preloadAds();

    }

    /**
     * Records whether stored settings are usable, then goes directly to the sniffer check. In
     * offline mode that check relies only on the local package scan.
     */
    public final void startOffline() {
        settingsCached = hasValidAppSettings();
        AppLog.debug("Starting in offline mode with cachedSettings=%s", settingsCached);
        validateMobileSecurity();
    }

    /**
     * Requires a non-blank app name and API key. It relies on loadSettings returning a non-null
     * Settings object.
     */
    public final boolean hasValidAppSettings() {
        Settings settings = settingsStore.loadSettings();
        return settings.getAppName() != null
                && !settings.getAppName().trim().isEmpty()
                && settings.getApiKey() != null
                && !settings.getApiKey().trim().isEmpty();
    }

        /**
         * Applies the stored language, which defaults to "en", together with the RTL rules. launch
         * calls it just before the next screen starts.
         */
        public final void applyLanguage() {
       applyRtlLayout(getSelectedLanguage());

    }

    /**
     * RTL is enabled when the settings field equals 1. The manual_rtl preference defaults to
     * false. Both are applied to the resources and to the decor view.
     */
    public void applyRtlLayout(String languageCode) {
        boolean rtlSupport = settingsStore.loadSettings().getRtlSupport() == 1;
        boolean manualRtlOverride = prefs.getBoolean("manual_rtl", false);
        LocaleUtils.applyToResources(getResources(), languageCode, rtlSupport, manualRtlOverride);
        LocaleUtils.applyToView(
                getWindow().getDecorView(),
                languageCode,
                rtlSupport,
                manualRtlOverride
        );
    }

    /**
     * Runs only when the node is allowed. It stores startupUrl, then either refreshes settings
     * through loadSettings when a usable stored copy exists, or goes to startSecurityValidation,
     * which fetches settings and may verify the signature.
     */
    public final void checkNodeThenContinue() {
        checkNodeState(() -> {
            saveStartupUrl(startupUrl);
            if (hasValidAppSettings()) {
                settingsCached = true;
                loadSettings();
            } else {
                startSecurityValidation();
            }
        });
    }

    /**
     * Stores serverAddress under preferenceKey, shows the error toast and closes every activity in
     * the task. It does nothing if the update screen has already been started.
     */
    public final void showServerError() {
        if (launchStarted) {
            return;
        }
        saveStartupUrl(serverAddress);
        navigationEnabled = false;
        Toast.makeText(this, "Unable to start Easyplex from this server.", Toast.LENGTH_LONG).show();

        finishAffinity();
    }

    /**
     * Same exit as showServerError but without the launchStarted check. onCreate calls it before
     * any other startup work.
     */
    public final void showPurchaseKeyError(){
        saveStartupUrl(serverAddress);
        navigationEnabled = false;
        Toast.makeText(this, "PURCHASE_KEY is not configured for this build.", Toast.LENGTH_LONG).show();
        finishAffinity();
    }

    /**
     * Refreshes settings through the shared request even though a usable stored copy exists. On
     * success the fresh copy is stored. On failure the stored copy stays in use. Both paths
     * refresh ads and continue to requestSettings, which, with settingsCached set, reads the
     * stored copy.
     */
    public final void loadSettings(){
        disposables.add(getCachedSettings()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(settings -> {
                    if (finishIfBlocked()) {
                        return;
                    }
                    settingsStore.saveSettings(settings);
                    loadLogo();
                    EasyPlexApp.getInstance().initOneSignal(settings);
                    refreshAds();
                    continueLaunch();
                }, throwable -> {
                    AppLog.error(throwable, "Unable to validate cached startup settings");
                    if (finishIfBlocked()) {
                        return;
                    }
                    refreshAds();
                    continueLaunch();
                }));
    }

    /**
     * Common continuation used by loadSettings, startSecurityValidation, verifyApkSignature and
     * continueStartup. It stops once the update screen has been launched.
     */
    public final void continueLaunch() {
        if (launchStarted) {
            return;
        }
        runStartupChecks();

    }
    public final void runStartupChecks(){
        hideSystemUi();
        requestSettings();
    }

    public final void hideSystemUi() {
        MediaUtils.applyFullscreen(this, true, 0);

    }

    /**
     * Returns false when the skip extra is present, the settings are null, or the latest version
     * is blank. Otherwise it asks VersionChecker whether the fixed "2.4" is older than the trimmed
     * latest version. A comparison exception is logged and treated as no update, so a malformed
     * version string does not block startup.
     */
    public final boolean isUpdateRequired(Settings settings) {
        if (getIntent() != null && getIntent().getBooleanExtra(EXTRA_SKIP_UPDATE_ONCE, false)) {
            return false;
        }
        if (settings == null ||  settings.getLatestVersion() == null || settings.getLatestVersion().trim().isEmpty()) {
            return false;
        }
        try {
            VersionChecker currentVersion = new VersionChecker("2.4");
            return currentVersion.isOlderThan(settings.getLatestVersion().trim());
        } catch (Exception exception) {
            AppLog.error(exception,"Unable to compare app versions");
            return false;
        }
    }


    /**
     * Has two branches. With cached settings it uses the stored copy, runs the home preload and
     * update check only when online, then runs the sniffer check. Without cached settings it waits
     * on the shared request. On failure it goes straight to the fallback route, which skips the
     * sniffer check.
     */
    public final void requestSettings(){
        if (launchStarted) {
            return;
        }
        if (settingsCached) {
            Settings settings = settingsStore.loadSettings();
            if (!offlineMode) {
                preloadHome();
            }
            if(!offlineMode) {
                if (isUpdateRequired(settings)) {
                    openUpdateScreen();
                    return;
                }
            }

            validateMobileSecurity();
            return;
        }

        logTiming("settings request start");
        disposables.add(getCachedSettings()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(settings -> {
                    if (launchStarted) {
                        return;
                    }

                    settingsStore.saveSettings(settings);
                    loadLogo();
                    EasyPlexApp.getInstance().initOneSignal(settings);
                    preloadHome();

                    logTiming("settings request complete");

                    if (isUpdateRequired(settings)) {
                        openUpdateScreen();
                        return;
                    }

                    validateMobileSecurity();
                }, throwable -> {
                    AppLog.error(throwable,"Unable to load app settings before startup checks");
                    if (finishIfBlocked()) {
                        return;
                    }
                    navigateToFallback();
                }));
    }

    /**
     * synchronized so that concurrent first calls create only one request. Because of cache(),
     * loadSettings, requestSettings and startSecurityValidation all share one network call and
     * receive the same result. A failure is replayed to later subscribers as well.
     */
    public final synchronized Single<Settings> getCachedSettings() {
        if (cachedSettingsObservable == null) {
            cachedSettingsObservable = getApi().getSettings()
                    .subscribeOn(Schedulers.io())
                    .toSingle()
                    .cache();
        }
        return cachedSettingsObservable;
    }

    /**
     * Fire-and-forget background preload. Its subscription is not in disposables, and the outcome
     * is only logged.
     */
    public final void preloadHome() {
        homePreloader.preload()
                .subscribe(hasHomeData -> {
                    AppLog.debug("StartupTiming SplashActivity.home preload background preloaded=%s +%dms", hasHomeData, SystemClock.elapsedRealtime() - startTime);
                }, throwable -> AppLog.error(throwable,"Unable to preload home content in background"));
    }
    /**
     * Single.just evaluates loadSettings immediately on the calling thread. The flatMap then runs
     * on io, where it does the update check, the ads refresh and resolveStartDestination,
     * including any preference writes. The chosen target reaches launch on the main thread.
     */
    public final void checkSettingsAndRoute() {
            if (launchStarted) {
                return;
            }
            disposables.add(Single.just(settingsStore.loadSettings())
                    .subscribeOn(Schedulers.io())
                    .flatMap(settings -> {
                        if (!offlineMode && isUpdateRequired(settings)) {
                            return Single.just(new LaunchTarget(UpdateActivity.class));
                        }
                        if (!offlineMode) {
                            refreshAds();
                        }
                        return resolveStartDestination();
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::launch, throwable -> {
                        AppLog.error(throwable,"Unable to finish startup initialization");
                        if (finishIfBlocked()) {
                            return;
                        }
                        navigateToFallback();
                    }));
        }

    /**
     * Shows a notice whose text depends on the proxy flag, then routes without network calls
     * through resolveFallbackTarget.
     */
    public final void navigateToFallback() {
        if (launchStarted || finishIfBlocked()) {
            return;
        }
        Toast.makeText(this, EmbedUrlResolver.useProxy ? getString(StringRes.fallbackNoticeProxy) : getString(StringRes.fallbackNotice), Toast.LENGTH_SHORT).show();
            launch(resolveFallbackTarget());
        }



        /**
         * Guard order matters. An update target is handed to openUpdateScreen, which sets
         * launchStarted instead of launchInProgress. The permission gate is checked before any
         * state changes. Only then are launchInProgress set, disposables cleared and the language
         * applied, so that no late callback can start a second screen.
         */
        public final void launch(LaunchTarget target) {
            if (launchStarted || launchInProgress || isFinishing() || isDestroyed() || finishIfBlocked()) {
                return;
            }

            if (target.targetActivity == UpdateActivity.class) {
                openUpdateScreen();
                return;
            }

            // When allSupported is false, the permission gate opens instead of the target.
            boolean hasActionablePermissions = new PermissionStatusChecker(this)
                    .getActionablePermissions(this)
                    .allSupported();

            if (!hasActionablePermissions) {
                openPermissionGate();
                return;
            }

            launchInProgress = true;
            disposables.clear();
            applyLanguage();

            navigationEnabled = false;

            logTiming("launch " + target.targetActivity.getSimpleName());

            if (target.toastMessageRes != null) {
                Toast.makeText(this, target.toastMessageRes, Toast.LENGTH_SHORT).show();
            }

            Intent intent = new Intent(this, target.targetActivity);
            intent.putExtras(target.extras);

            if (shouldSkipUpdate()) {
                intent.putExtra(EXTRA_SKIP_UPDATE_ONCE, true);
            }

            // With clearTask, TaskStackBuilder starts the target together with its declared parent
            // activities, so Back from a deep-linked details screen leads to its parent rather
            // than out of the app.
            if (target.clearTask) {
                TaskStackBuilder.create(this)
                        .addNextIntentWithParentStack(intent)
                        .startActivities();
            } else {
                startActivity(intent);
            }

            finish();
        }

        public final boolean shouldSkipUpdate() {
            return getIntent() != null
                    && getIntent().getBooleanExtra(EXTRA_SKIP_UPDATE_ONCE, false);
        }

        /**
         * Unlike launch, this does not check launchStarted. It builds the gate intent from the
         * incoming intent and replaces the task.
         */
        public final void openPermissionGate() {
            if (launchInProgress || isFinishing() || isDestroyed() || finishIfBlocked()) {
                return;
            }

            launchInProgress = true;
            disposables.clear();
            navigationEnabled = false;

            Intent intent = PermissionGateActivity.createIntent(this, getIntent());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }

        /**
         * Returns true after finishing the activity, and callers must return immediately. When
         * nothing blocks startup it changes no state.
         */
        public final boolean finishIfBlocked() {
            if (!StartupGuard.isBlocked()) {
                return false;
            }
            navigationEnabled = false;
            disposables.clear();
            finish();
            return true;
        }

        /**
         * Clearing here drops pending callbacks so they cannot act on a destroyed activity.
         * Subscriptions outside disposables keep running.
         */
        @Override
        public void onDestroy() {
            super.onDestroy();
            disposables.clear();
        }

        public final void logTiming(String event) {
            AppLog.debug("StartupTiming SplashActivity.%s +%dms", event, SystemClock.elapsedRealtime() - startTime);
        }

    /**
     * Stores the fetched settings, then verifies the APK signature only when the hash256 setting
     * equals 1, and otherwise continues. If the fetch fails, the signature is still verified, and
     * routing then waits on that result.
     */
    public final void startSecurityValidation() {
        logTiming("validate mobile security start");
        disposables.add(getCachedSettings()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(settings -> {
                    settingsStore.saveSettings(settings);
                    AppLog.debug("StartupTiming SplashActivity.settings prefetch background +%dms", SystemClock.elapsedRealtime() - startTime);

                    if (settings.getHash256() == 1) {
                        verifyApkSignature();
                    } else {
                        continueLaunch();
                    }

                }, throwable -> {
                    AppLog.error(throwable,"Unable to prefetch settings during mobile security validation");
                    verifyApkSignature();
                }));
    }

    /**
     * The package scan runs on io. Offline, a non-empty list blocks startup. Online, the server
     * response decides, and a failed report falls back to the local list. For example, two local
     * hits with a server answer of "do not block" let startup continue. Any other error continues
     * as if nothing was found.
     */
    public final void validateMobileSecurity() {
        if (launchStarted) {
            return;
        }

        disposables.add(Single.fromCallable(() -> new PackageSnapshot(SnifferDetector.findSnifferPackages(this), SnifferDetector.getDetectedSniffer(this)))
                .subscribeOn(Schedulers.io())
                .flatMap(packageSnapshot -> {
                    if (offlineMode) {
                        return Single.just(new PackageCheckResult(
                                packageSnapshot.appInfo,
                                !packageSnapshot.packages.isEmpty()
                        ));
                    }
                    return MobileApiClient.performStartupCheck(packageSnapshot.packages)
                            .toSingle()
                            .map(response -> new PackageCheckResult(
                                    packageSnapshot.appInfo,
                                    shouldBlockStartup(response)
                            ))
                            .onErrorReturn(throwable -> {
                                AppLog.error(throwable,"Unable to report startup sniffer packages");
                                return new PackageCheckResult(
                                        packageSnapshot.appInfo,
                                        !packageSnapshot.packages.isEmpty()
                                );
                            });
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleSnifferResult(result.hasSnifferPackages ? result.appInfo : null),
                        throwable -> {
                            AppLog.error(throwable,"Unable to complete startup sniffer check");
                            if (finishIfBlocked()) {
                                return;
                            }
                            handleSnifferResult(null);
                        }));
    }

    /**
     * A null response counts as not blocking.
     */
    public final boolean shouldBlockStartup(MobileStartupSecurityResponse response) {
        return response != null && response.shouldBlockStartup();
    }


    /**
     * A non-null appInfo means blocked: the sniffer dialog shows the app's label and startup
     * stops. Otherwise, if the vpn setting equals 1 and a VPN is active, the task is closed.
     * Otherwise the API client is warmed up when online, and routing begins.
     */
    public final void handleSnifferResult(ApplicationInfo appInfo) {
        if (launchStarted) {
            return;
        }
        if (appInfo != null) {
            navigationEnabled = false;
            ErrorHandler.showSnifferDetected(this, appInfo.loadLabel(getPackageManager()).toString());
            return;
        } else {
            if (settingsStore.loadSettings().getVpn() == 1 && vpnDetector.isVpnActive()) {
                navigationEnabled = false;
                finishAffinity();
                Toast.makeText(this, StringRes.vpnDetected, Toast.LENGTH_SHORT).show();
                return;
            }
        }
            if (!offlineMode) {
                MobileApiClient.warmUp();
            }
            checkSettingsAndRoute();

    }

    /**
     * A blank local hash stops startup with a toast. Otherwise the server check continues on
     * onNext and stops on error. Both stop paths clear navigationEnabled and start no other
     * screen. If the stream completes without a value, nothing further runs.
     */
    public final void verifyApkSignature() {
        String signature = ApkSignature.getSignatureHash(getApplicationContext());

        if (signature == null || signature.trim().isEmpty()) {
            Toast.makeText(this, "Unable to verify APK signature.", Toast.LENGTH_SHORT).show();
            navigationEnabled = false;
            return;
        }

        getApi().verifySignature(signature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Settings>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The anonymous Observer uses the static helpers, so this subscription is
                        // cleared along with the others.
                        getDisposables(SplashActivity.this).add(d);
                    }

                    @Override
                    public void onNext(Settings model) {
                        continueLaunch();

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(SplashActivity.this, "APK signature does not match.", Toast.LENGTH_SHORT).show();
                        setNavigationEnabled(SplashActivity.this, false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * A new nonce is made for each call and used both in the request and in isNodeAllowed, so an
     * attestation bound to a different nonce fails. Request errors lead to the server error exit
     * unless startup is blocked.
     */
    public final void checkNodeState(Runnable onAllowed) {
        String nonce = NodeAttestationVerifier.generateNonce();

        disposables.add(getApi().getNodeState(nonce)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toSingle()
                .subscribe(node -> {
                    if (isNodeAllowed(node, nonce)) {
                        onAllowed.run();
                    } else {
                        showServerError();
                    }
                }, error -> {
                    AppLog.error(error,"Unable to resolve startup node state");
                    if (finishIfBlocked()) {
                        return;
                    }
                    showServerError();
                }));
    }

    public String getSelectedLanguage() {
        return prefs.getString("selectedLanguage", "en");
    }

    /**
     * getApi and the casts that follow it depend on the provider returning a StartupApiService.
     */
    public final StartupApiService getApi() {
        return (StartupApiService) apiProvider.get();
    }

    /**
     * Writes a global value read elsewhere. For ad id 7 it becomes the base URL followed by
     * vast/7.
     */
    public final void setVastUrl(Ads ads) {
        EmbedUrlResolver.origin = MediaUtils.getBaseUrl() + "vast/" + ads.getId();
    }

    /**
     * Routing order: offline goes to the fallback, then a deep link, then first install (login
     * disabled or not), then login disabled, then forced password or a missing token, and finally
     * a server session check. For example, a first run with disablelogin 0 returns
     * ConfiigurationFirstLaunch. markFirstInstall runs first, so later starts skip that branch.
     */
    public final Single<LaunchTarget> resolveStartDestination() {
            if (offlineMode) {
                return Single.just(resolveFallbackTarget());
            }

            LaunchTarget deepLinkTarget = resolveDeepLinkTarget();
            if (deepLinkTarget != null) {
                return Single.just(deepLinkTarget);
            }

        if (!prefs.getBoolean("first_install", false)) {
            markFirstInstall();
            prefetchSettings();
            return Single.just(new LaunchTarget(settingsStore.loadSettings().getDisablelogin()  != 1 ?
                    ConfiigurationFirstLaunch.class : BaseActivity.class));
        }

        if (settingsStore.loadSettings().getDisablelogin() == 1) {
                return Single.just(new LaunchTarget(BaseActivity.class));
            }

            if (settingsStore.loadSettings().getForce_password_access() == 1
                    || !hasAccessToken()) {
                return Single.just(new LaunchTarget(LoginActivity.class));
            }

            return checkAuthenticatedSession();
        }

        /**
         * singleOrError requires exactly one emission. Empty, multiple or failing results all log
         * out and route to login.
         */
        public final Single<LaunchTarget> checkAuthenticatedSession() {
            UserAccountRepository authRepository = (UserAccountRepository) authProvider.get();
            return authRepository.fetchUserAuthInfo()
                    .subscribeOn(Schedulers.io())
                    .singleOrError()
                    .map(authInfo -> buildAuthenticatedTarget((UserAuthInfo) authInfo))
                    .onErrorReturn(throwable -> {
                        AppLog.error(throwable,"Unable to validate authenticated session during splash");
                        logOutUser();
                        return new LaunchTarget(LoginActivity.class);
                    });
        }

        /**
         * An inactive account is logged out and sent to login with a toast. For an active account
         * the device is synced first, then the limit is checked, so the extra and the toast
         * reflect the post-sync state. AuthRouter picks the destination.
         */
        public final LaunchTarget buildAuthenticatedTarget(UserAuthInfo userInfo) {
            if (userInfo.getActive() != 1) {
                logOutUser();
                return new LaunchTarget(
                        LoginActivity.class,
                        new Bundle(),
                        false,
                        StringRes.accountInactive
                );
            }
            AuthRouter.syncAuthenticatedDevice(
                    this, settingsStore,
                    (UserAccountRepository) authProvider.get(),
                    userInfo);
            Bundle extras = new Bundle();
            boolean deviceLimitReached = AuthRouter.isDeviceLimitReached(this, settingsStore, userInfo);
            if (deviceLimitReached) {
                extras.putString(EXTRA_DEVICE_LIMIT_REACHED, EXTRA_DEVICE_LIMIT_REACHED);
            }
            return new LaunchTarget(
                    AuthRouter.resolveAuthDestination(this, settingsStore, userInfo),
                    extras,
                    false,
                    deviceLimitReached ? StringRes.deviceLimitReached : null);
        }

        /**
         * Parses the launch intent's data against the given host. Only the movie, series, anime
         * and streaming types map to screens, and anything else returns null so normal routing
         * applies. Every type receives a Media carrying only the id, under the "movie" key.
         */
        public final LaunchTarget resolveDeepLinkTarget() {
            Uri intentUri = getIntent() != null ? getIntent().getData() : null;
            String intentUrl = intentUri != null ? intentUri.toString() : null;
            DeepLinkParser.DeepLink deepLink = DeepLinkParser.parse(intentUrl, "links.example");

            if (deepLink == null) {
                return null;
            }

            Class<?> targetActivity;
            switch (deepLink.getType()) {
                case MOVIE:
                    targetActivity = MovieDetailsActivity.class;
                    break;
                case SERIES:
                    targetActivity = SerieDetailsActivity.class;
                    break;
                case ANIME:
                    targetActivity = AnimeDetailsActivity.class;
                    break;
                case STREAMING:
                    targetActivity = StreamingetailsActivity.class;
                    break;
                default:
                    return null;
            }

            Media media = new Media();
            media.setId(deepLink.getId());

            Bundle extras = new Bundle();
            extras.putParcelable("movie", media);
            return new LaunchTarget(targetActivity, extras, true, null);
        }

        /**
         * Mirrors resolveStartDestination without deep links, network calls or install
         * registration. Offline, it opens the home screen with the offline and downloads extras.
         * Online, it uses only the local token, so a stored but server-rejected token still
         * reaches home.
         */
        public final LaunchTarget resolveFallbackTarget() {
            if (offlineMode) {
                Bundle extras = new Bundle();
                extras.putBoolean("offline_mode", true);
                extras.putBoolean("open_downloads", true);
                return new LaunchTarget(BaseActivity.class, extras, false, null);
            }

        if (!prefs.getBoolean("first_install", false)) {
            markFirstInstall();
            return new LaunchTarget(settingsStore.loadSettings().getDisablelogin() != 1 ?
                    ConfiigurationFirstLaunch.class : BaseActivity.class);
        }

        if (settingsStore.loadSettings().getDisablelogin() == 1) {
                return new LaunchTarget(BaseActivity.class);
            }

            if (settingsStore.loadSettings().getForce_password_access() == 1) {
                return new LaunchTarget(LoginActivity.class);
            }

            String tokenId = sessionManager.getCurrentUser().getAccessToken();
            return new LaunchTarget(tokenId == null || tokenId.trim().isEmpty()
                    ? LoginActivity.class
                    : BaseActivity.class);
        }



        /**
         * apply writes asynchronously. The in-memory preference reads true at once, so a repeat
         * call in the same process skips the first-install branch.
         */
        public final void markFirstInstall() {
            prefsEditor.putBoolean("first_install", true);
            prefsEditor.apply();
        }

        public final void preloadAds() {
            loadAdsSettings()
                    .subscribe(loaded -> {
                        AppLog.debug("StartupTiming SplashActivity.ads preload background +%dms", SystemClock.elapsedRealtime() - startTime);
                    }, throwable -> AppLog.error(throwable,"Unable to preload ads settings in background"));
        }

        /**
         * Saves the fetched ads settings and sets the VAST origin when customVast equals 1. Errors
         * become FALSE, so subscribers never receive an error from this chain.
         */
        public final Single<Boolean> loadAdsSettings() {
            return getApi().getAdsSettings()
                    .subscribeOn(Schedulers.io())
                    .toSingle()
                    .map(ads -> {
                        adsStore.save(ads);
                        if (ads.getCustomVast() == 1) {
                            setVastUrl(ads);
                        }
                        return Boolean.TRUE;
                    })
                    .onErrorReturn(throwable -> {
                        AppLog.error(throwable,"Unable to preload ads settings");
                        return Boolean.FALSE;
                    });
        }

        /**
         * Uses commit, a synchronous disk write on the calling thread, through a fresh editor
         * rather than the injected one.
         */
        public final void saveStartupUrl(String url) {
            prefs.edit().putString(preferenceKey, url).commit();
        }

        /**
         * Static accessors used by the anonymous Observer in verifyApkSignature to reach the
         * disposables and the navigation flag of the given activity.
         */
        public static CompositeDisposable getDisposables(SplashActivity activity) {
            return activity.disposables;
        }

        public static void setNavigationEnabled(SplashActivity activity, boolean enabled) {
            activity.navigationEnabled = enabled;
        }

        /**
         * Static entry point that runs continueLaunch on the given activity, including its
         * launchStarted guard.
         */
        public static void continueStartup(SplashActivity activity) {
            activity.continueLaunch();
        }

    }
