/*
 * Sets up the whole application process at launch and coordinates the SDK startup that follows.
 * onCreate records the static instance and context, runs injection, loads settings, and then
 * starts OneSignal, Firebase topic sync, Facebook and analytics. It also registers two activity
 * lifecycle callbacks. The first activity resume runs runPostLaunchTasks, which posts device,
 * download and maintenance work to the main handler within about a second and schedules the ad
 * SDKs and push setup from ten seconds on. AppLovin work follows a shared protocol: callers queue
 * Runnables under initLock, three volatile flags allow a single initialization, and the SDK
 * callback drains the queue onto the main thread.
 */
package com.seldetia;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.work.Configuration;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.seldetia.data.model.settings.Settings;
import com.seldetia.di.AppInjector;
import com.seldetia.ui.downloadmanager.core.DownloadNotifier;
import com.seldetia.ui.splash.SplashActivity;
import com.facebook.FacebookSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.messaging.FirebaseMessaging;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.vungle.ads.InitializationListener;
import com.vungle.ads.VungleAds;
import com.vungle.ads.VungleError;
import com.zenvovel.ads.ZenvovelSdk;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.ArrayList;
import java.util.List;

import unnamed.SavedColors;
import unnamed.EmbedUrlResolver;
import unnamed.OneSignalInitializer;
import unnamed.FirebaseMessagingProvider;
import unnamed.SettingsStore;
import unnamed.FontUtils;
import unnamed.UserSessionStore;
import unnamed.ResourceIds5;
import dagger.android.HasAndroidInjector;
import unnamed.MaintenanceManager;
import unnamed.LocaleUtils;
import unnamed.ThemeInitializer;
import unnamed.SettingsConverter;
import unnamed.CastDialogs;
import unnamed.DeviceManager;
import unnamed.AdConfigChecks;
import unnamed.PaddingUtil;
import unnamed.Logger7;

public class EasyPlexApp extends Application implements HasAndroidInjector, Configuration.Provider {
    /**
     * Guards pendingActions and the check-and-set of appLovinInitializing. pendingActions holds
     * AppLovin work waiting for the SDK: on success it is copied and cleared, and when
     * initialization is skipped or fails it is just cleared.
     */
    public static final Object initLock = new Object();
    public static final List<Runnable> pendingActions = new ArrayList<>();
    /**
     * appLovinInitialized is set only by the SDK completion callback. appLovinInitializing is set
     * when an attempt is claimed and is not cleared in this class. appLovinFailed is set on a
     * rejected key or a thrown error, after which isAppLovinReady is false and
     * initAppLovinIfNeeded returns at once.
     */
    public static volatile boolean appLovinInitialized = false;
    public static volatile boolean appLovinInitializing = false;
    public static volatile boolean appLovinFailed = false;
    /**
     * Lets initOneSignal start the SDK and sync user notifications at most once per process,
     * although it is called from onCreate and again from initPushNotifications.
     */
    public static volatile boolean oneSignalInitialized = false;

    /**
     * Every deferred task and queued AppLovin action is posted through this handler, so it runs on
     * the main thread whatever thread asked for it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Plain flags touched from main-thread lifecycle callbacks and handler tasks; they stop
     * runPostLaunchTasks and scheduleDeferredSdks from posting their tasks twice.
     */
    public boolean launchTasksStarted = false;
    public boolean deferredSdksStarted = false;
    /**
     * Nothing in this class assigns these fields; onCreate first reads prefs and
     * settingsRepository right after AppInjector.init, so code using them must run after that
     * call.
     */
    public DispatchingAndroidInjector<Object> androidInjector;
    public UserSessionStore startupManager;
    public SettingsStore settingsRepository;
    public MaintenanceManager maintenanceManager;
    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences prefs;

    public static Context appContext;
    public static EasyPlexApp instance;
    /**
     * Holds the resumed activity, or null once it pauses or is destroyed; volatile so reads from
     * other threads see the latest write.
     */
    public static volatile Activity currentActivity;


    public static Context getAppContext() {
        return appContext;
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static EasyPlexApp getInstance() {
        return instance;
    }

    /**
     * Needs appContext, so it works only after onCreate. The loop overwrites sig on each pass, so
     * the result is the last signature's char string, or null when the lookup throws or no
     * signatures come back.
     */
    public static String getAppSignature() {
        String sig = null;
        try {
            Signature[] sigs = appContext.getPackageManager().getPackageInfo("com.seldetia",
                    PackageManager.GET_SIGNATURES).signatures;
            if (sigs != null) {
                for (Signature signature : sigs) {
                    sig = signature.toCharsString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger7.error(e, "Unable to read application signature");
        }
        return sig;
    }

    /**
     * Loads settings on every call; ready means an instance exists, no earlier attempt failed, the
     * settings enable AppLovin, and the key passes isValidSdkKey.
     */
    public static boolean isAppLovinReady() {
        EasyPlexApp app = getInstance();
        return app != null
                && !appLovinFailed
                && app.isAppLovinConfigured()
                && app.isValidSdkKey(app.getAppLovinSdkKey());
    }

    public static boolean isAppLovinInitialized() {
        return appLovinInitialized;
    }

    public static boolean isOneSignalInitialized() {
        return oneSignalInitialized;
    }

    /**
     * Actions are dropped with only a log line when there is no instance or AppLovin is not ready.
     * Otherwise the action is posted at once if the SDK is up, or queued, and then initialization
     * is started; that start does nothing if an attempt is already claimed.
     */
    public static void runWhenAppLovinReady(Runnable action) {
        EasyPlexApp app = getInstance();
        if (app == null) {
            Logger7.warn("Skipping AppLovin action because application instance is unavailable");
            return;
        }

        if (!isAppLovinReady()) {
            Logger7.debug("Skipping AppLovin action because the SDK is not configured");
            return;
        }

        if (appLovinInitialized) {
            app.mainHandler.post(action);
            return;
        }

        // Re-checks under the lock because the completion callback may set the flag and drain the
        // queue between the unlocked check and here; without it the action could be queued after
        // the drain and never run.
        synchronized (initLock) {
            if (appLovinInitialized) {
                app.mainHandler.post(action);
                return;
            }
            pendingActions.add(action);
        }

        app.startAppLovinInit();
    }

    public static void handleFirstActivity(EasyPlexApp app, Activity activity) {
        app.runPostLaunchTasks(activity);
    }

    public static Activity getTrackedActivity() {
        return currentActivity;
    }

    public static void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    /**
     * Discards queued actions without running them, so callers of runWhenAppLovinReady get no
     * callback when AppLovin is disabled or fails.
     */
    public final void clearPendingActions() {
        synchronized (initLock) {
            pendingActions.clear();
        }
    }

    /**
     * Copies and clears under the lock, then posts outside it so the lock is not held while
     * handing work to the handler; actions still run on the main thread in the order they were
     * queued.
     */
    public final void runPendingActions() {
        List<Runnable> actions;
        synchronized (initLock) {
            actions = new ArrayList<>(pendingActions);
            pendingActions.clear();
        }
        for (Runnable action : actions) {
            mainHandler.post(action);
        }
    }

    public final boolean isAppLovinConfigured() {
        Settings settings = settingsRepository.loadSettings();
        return isAppLovinEnabled(settings);
    }

    public final String getAppLovinSdkKey() {
        return "";
    }

    /**
     * Only a non-null key of exactly 86 characters passes; any other length is rejected.
     */
    public final boolean isValidSdkKey(String sdkKey) {
        return sdkKey != null && sdkKey.length() == 86;
    }

    public final boolean isAppLovinEnabled(Settings settings) {
        return AdConfigChecks.isApplovinEnabled(settings);
    }

    /**
     * Reached through initAppLovinIfNeeded, on the main thread. Disabled settings only clear the
     * queue and leave appLovinFailed unset, while a rejected key sets it.
     */
    public final void initAppLovin(Settings settings) {
        if (!isAppLovinEnabled(settings)) {
            clearPendingActions();
            return;
        }

        String sdkKey = getAppLovinSdkKey();
        if (!isValidSdkKey(sdkKey)) {
            appLovinFailed = true;
            clearPendingActions();
            Logger7.warn("Skipping AppLovin initialization because APPLOVIN_SDK_KEY is missing or invalid (length=%s)", sdkKey.length());
            return;
        }

        try {
            AppLovinSdkInitializationConfiguration.Builder builder =
                    AppLovinSdkInitializationConfiguration.builder(sdkKey, this)
                            .setMediationProvider("max");

            // The callback sets appLovinInitialized before draining, so a concurrent
            // runWhenAppLovinReady either sees the flag and posts directly or has already queued
            // into the list that is drained.
            AppLovinSdk.getInstance(this).initialize(
                    builder.build(),
                    config -> {
                        appLovinInitialized = true;
                        runPendingActions();
                    }
            );
        } catch (Throwable error) {
            // Any throwable from building the configuration or starting the SDK marks failure for
            // the rest of the process and discards queued work.
            appLovinFailed = true;
            clearPendingActions();
            Logger7.error(error, "AppLovin initialization failed");
        }
    }

    public final void initAnalytics(Settings settings) {
        CastDialogs.configure(SettingsConverter.convert(settings));
    }

    public final void initAudienceNetwork(Settings settings) {
        if (AdConfigChecks.isFacebookAdEnabled(settings)) {
            AudienceNetworkAds.initialize(appContext);
        }
    }

    /**
     * Both the string resource id and the client token must be non-empty. The id and token are set
     * before sdkInitialize, fullyInitialize runs whether or not the SDK was already initialized,
     * and errors are only logged so onCreate carries on.
     */
    public final void initFacebookSdk() {
        String facebookAppId = getString(ResourceIds5._facebook_app_id);
        String clientToken = "";
        if (TextUtils.isEmpty(facebookAppId) || TextUtils.isEmpty(clientToken)) {
            Logger7.warn("Skipping Facebook SDK initialization because FACEBOOK_CLIENT_TOKEN is missing");
            return;
        }

        try {
            FacebookSdk.setApplicationId(facebookAppId);
            FacebookSdk.setClientToken(clientToken);

            if (!FacebookSdk.isInitialized()) {
                FacebookSdk.sdkInitialize(getApplicationContext());
            }
            FacebookSdk.fullyInitialize();
        } catch (Throwable error) {
            Logger7.error(error, "Facebook SDK initialization failed");
        }
    }

    /**
     * Like the other ad initializers below, this does nothing unless the matching AdConfigChecks
     * test passes for the given settings; the completion status is ignored.
     */
    public final void initAdMob(Settings settings) {
        if (AdConfigChecks.isAdmobEnabled(settings)) {
            MobileAds.initialize(appContext, initializationStatus -> {
            });
        }
    }

    public final void initUnityAds(Settings settings) {
        if (AdConfigChecks.isUnityEnabled(settings)) {
            // The game id comes from settings and test mode is off; both listener methods are
            // empty, so success or failure goes unreported here.
            UnityAds.initialize(appContext, settings.getUnityGameId(), false, new IUnityAdsInitializationListener() {
                @Override
                public void onInitializationComplete() {

                }

                @Override
                public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {

                }
            });
        }
    }

    public final void initVungle(Settings settings) {
        if (AdConfigChecks.isVungleEnabled(settings)) {
            // The listener only logs the outcome under the tag "TAG".
            VungleAds.init(appContext, settings.getVungleAppid(), new InitializationListener() {
                private static final String TAG = "TAG";
                @Override
                public void onSuccess() {
                    Logger7.tag(TAG).log("Vungle SDK init onSuccess()");
                }

                @Override
                public void onError(VungleError vungleError) {
                    Logger7.tag(TAG).log("onError():%s", vungleError.getErrorMessage());

                }
            });
        }
    }

    public final void initZenvovelAds(Settings settings) {
        if (AdConfigChecks.isZenvovelEnabled(settings) &&
                settings.getZenvovelAppid() != null) {
            // Zenvovel starts only when it is enabled and the app id is non-null.
            ZenvovelSdk.initialize(this, settings.getZenvovelAppid(), () -> null);
        }
    }

    /**
     * Ignores its argument and reloads settings, so it sees changes made since launch. OneSignal
     * startup is skipped if it already ran, but the receiver toggle and topic sync run again.
     */
    public final void initPushNotifications(Settings settings) {
        initOneSignal(settingsRepository.loadSettings());
        syncNotificationTopic();
    }

    public final void initDownloads(Settings settings) {
        // Takes the shared notifier and calls prepare before start.
        DownloadNotifier notifier = DownloadNotifier.getInstance(this);
        notifier.prepare();
        notifier.start();
    }

    public final void runMaintenance(Settings settings) {
        maintenanceManager.run();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    @Override
    public void onCreate() {
        // Each logStartupTiming call measures from this same start, so values are cumulative: for
        // example theme +12ms then dagger +40ms means injection itself took about 28ms.
        final long onCreateStart = SystemClock.elapsedRealtime();
        super.onCreate();
        ThemeInitializer.apply(this);
        logStartupTiming("theme", onCreateStart);
        Logger7.info("Creating EasyPlex Application");

        // Set before injection and the steps after it, since getInstance and getAppContext are
        // used by the static helpers and SDK initializers.
        EasyPlexApp.instance = this;
        EasyPlexApp.appContext = getApplicationContext();

        AppInjector.init(this);
        logStartupTiming("dagger", onCreateStart);

        LocaleUtils.init(prefs);

        // This one settings snapshot feeds OneSignal and analytics during onCreate; the later
        // post-launch tasks load their own.
        Settings settings = settingsRepository.loadSettings();

        initOneSignal(settings);

        // Load the saved colors from the settings store
        SavedColors.load(EasyPlexApp.this, settingsRepository);
        Logger7.debug("Loaded saved colors at startup");

        syncNotificationTopic();
        initFacebookSdk();
        initAnalytics(settings);

        // Tracking is registered before the first-activity hook, and callbacks run in registration
        // order, so currentActivity is already set when post-launch tasks are scheduled.
        registerActivityTracking();
        registerFirstActivityHook();
        logStartupTiming("onCreate complete", onCreateStart);
    }

    public final void registerActivityTracking() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Posting to the decor view defers padding and fonts until after the activity has
                // set its content; on resume they are applied again and the activity becomes
                // current.
                activity.getWindow().getDecorView().post(() -> {
                    PaddingUtil.apply(activity.getWindow().getDecorView());
                    FontUtils.applyViewFonts(activity.getWindow().getDecorView());
                });
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                setCurrentActivity(activity);
                PaddingUtil.apply(activity.getWindow().getDecorView());
                FontUtils.applyViewFonts(activity.getWindow().getDecorView());
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Clears only if this is still the tracked activity, so an older activity pausing
                // late does not wipe the one that has just resumed.
                if (getTrackedActivity() == activity) {
                    setCurrentActivity(null);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (getTrackedActivity() == activity) {
                    setCurrentActivity(null);
                }
            }
        });
    }

    /**
     * One-shot hook: the first resumed activity unregisters the callback and starts the
     * post-launch tasks, and handled blocks a repeat within the same dispatch.
     */
    public final void registerFirstActivityHook() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            private boolean handled;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (handled) {
                    return;
                }
                handled = true;
                unregisterActivityLifecycleCallbacks(this);
                handleFirstActivity(EasyPlexApp.this, activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public UserSessionStore getStartupManager() {
        return startupManager;
    }

    /**
     * Loads fresh settings each time; reached from runWhenAppLovinReady when work is queued before
     * the SDK is up.
     */
    public final void startAppLovinInit() {
        Settings settings = settingsRepository.loadSettings();
        initAppLovinIfNeeded(settings);
    }

    /**
     * The unlocked check is a fast exit for finished or failed states. Under the lock the caller
     * claims the attempt by setting appLovinInitializing, so only one caller proceeds, and the SDK
     * call then runs on the main thread, directly or posted.
     */
    public final void initAppLovinIfNeeded(Settings settings) {
        if (appLovinInitialized || appLovinFailed) {
            return;
        }
        synchronized (initLock) {
            if (appLovinInitialized || appLovinFailed || appLovinInitializing) {
                return;
            }
            appLovinInitializing = true;
        }
        Runnable initTask = () -> initAppLovin(settings);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            initTask.run();
        } else {
            mainHandler.post(initTask);
        }
    }

    public SettingsStore getSettingsRepository() {
        return settingsRepository;
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        // WorkManager reads this through Configuration.Provider; only error-level logs are
        // emitted.
        return new Configuration.Builder()
                .setMinimumLoggingLevel(Log.ERROR)
                .build();
    }

    /**
     * A null id becomes empty and surrounding spaces are trimmed. The FCM receiver is enabled only
     * when an id remains, and this toggle runs on every call, even after OneSignal has started.
     */
    public void initOneSignal(Settings settings) {
        String appId = settings.getOnesignalAppId() == null ? "" : settings.getOnesignalAppId().trim();
        boolean hasAppId = !appId.isEmpty();
        setOneSignalReceiverEnabled(hasAppId);
        if (!hasAppId || oneSignalInitialized) {
            return;
        }

        OneSignalInitializer.initialize(this, appId);
        oneSignalInitialized = true;
        startupManager.syncUserNotifications();
    }

    public final void postLaunchTask(SettingsTask task, Settings settings, long delayMillis) {
        // Runs after delayMillis plus 350 ms. Timing is logged only when the task completes, and a
        // throwable is caught and logged so later tasks still run.
        mainHandler.postDelayed(() -> {
            long start = SystemClock.elapsedRealtime();
            try {
                task.run(settings);
                logTaskTiming("post-launch", start);
            } catch (Throwable error) {
                Logger7.error(error, "Post-launch initialization failed");
            }
        }, delayMillis + 350L);
    }

    public final void postDeferredSdkTask(SettingsTask task, Settings settings, long delayMillis) {
        // Adds a fixed 10000 ms, so the schedule below runs AppLovin at 10 s, AdMob at 11 s, and
        // so on up to push setup at 16 s after the first resume.
        mainHandler.postDelayed(() -> {
            long start = SystemClock.elapsedRealtime();
            try {
                task.run(settings);
                logTaskTiming("sdk", start);
            } catch (Throwable error) {
                Logger7.error(error, "Deferred SDK initialization failed");
            }
        }, delayMillis + 10000L);
    }

    public final void logStartupTiming(String step, long startedAt) {
        long elapsed = SystemClock.elapsedRealtime() - startedAt;
        Logger7.info("StartupTiming EasyPlexApp.%s +%dms", step, elapsed);
    }

    public final void logTaskTiming(String group, long startedAt) {
        long elapsed = SystemClock.elapsedRealtime() - startedAt;
        Logger7.info("StartupTiming EasyPlexApp.%s task %dms", group, elapsed);
    }

    /**
     * Reads the current state and writes only on a change; DONT_KILL_APP keeps the process alive.
     * Runtime errors from the package manager are logged and not rethrown.
     */
    public final void setOneSignalReceiverEnabled(boolean enabled) {
        ComponentName receiver = new ComponentName(this, "com.onesignal.notifications.receivers.FCMBroadcastReceiver");
        int state = enabled
                ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        try {
            PackageManager packageManager = getPackageManager();
            if (packageManager.getComponentEnabledSetting(receiver) != state) {
                packageManager.setComponentEnabledSetting(receiver, state, PackageManager.DONT_KILL_APP);
            }
        } catch (RuntimeException error) {
            Logger7.error(error, "Unable to update the OneSignal FCM receiver state");
        }
    }

    /**
     * Runs once per process. Settings are loaded once and shared by every task posted here, so
     * only initPushNotifications sees later changes. With the extra 350 ms, device registration
     * runs at 350 ms, downloads at 700 ms, and maintenance at 1050 ms. Maintenance requires the
     * proxy flag and a first activity other than the splash screen.
     */
    public final void runPostLaunchTasks(Activity activity) {
        if (launchTasksStarted) {
            return;
        }
        launchTasksStarted = true;
        Settings settings = settingsRepository.loadSettings();

        if (settings.getDeviceManagement() == 1) {
            postLaunchTask(ignored -> DeviceManager.register(this), settings, 0L);
        }

        if (settings.getEnableDownload() == 1) {
            postLaunchTask(this::initDownloads, settings, 350L);
        }

        if (EmbedUrlResolver.useProxy && !(activity instanceof SplashActivity)) {
            postLaunchTask(this::runMaintenance, settings, 700L);
        }

        scheduleDeferredSdks(settings);
    }

    /**
     * Posts seven tasks one second apart, in a fixed order, once per process; each SDK still
     * applies its own enabled check when it runs.
     */
    public final void scheduleDeferredSdks(Settings settings) {
        if (deferredSdksStarted) {
            return;
        }
        deferredSdksStarted = true;
        postDeferredSdkTask(this::initAppLovinIfNeeded, settings, 0L);
        postDeferredSdkTask(this::initAdMob, settings, 1_000L);
        postDeferredSdkTask(this::initAudienceNetwork, settings, 2_000L);
        postDeferredSdkTask(this::initVungle, settings, 3_000L);
        postDeferredSdkTask(this::initUnityAds, settings, 4_000L);
        postDeferredSdkTask(this::initZenvovelAds, settings, 5_000L);
        postDeferredSdkTask(this::initPushNotifications, settings, 6_000L);
    }

    public final void syncNotificationTopic() {
        // A null instance skips the sync with only a log line.
        FirebaseMessaging messaging = FirebaseMessagingProvider.get();
        if (messaging == null) {
            Logger7.info("Skipping global notification topic sync because Firebase is not configured");
            return;
        }
        try {
            // The preference defaults to on: on subscribes to "all" and fetches the token, off
            // unsubscribes. These calls are asynchronous and their listeners only log, while
            // anything thrown synchronously is caught below.
            if (prefs.getBoolean("switch_push_notification", true)) {
                messaging.subscribeToTopic("all")
                        .addOnSuccessListener(unused -> Logger7.info("Firebase subscribed to topic all"))
                        .addOnFailureListener(error -> Logger7.error(error, "Unable to subscribe to global notification topic"));
                messaging.getToken()
                        .addOnSuccessListener(token -> Logger7.info("Firebase messaging token ready: %s", token))
                        .addOnFailureListener(error -> Logger7.error(error, "Unable to read Firebase messaging token"));
            } else {
                messaging.unsubscribeFromTopic("all")
                        .addOnSuccessListener(unused -> Logger7.info("Firebase unsubscribed from topic all"))
                        .addOnFailureListener(error -> Logger7.error(error, "Unable to unsubscribe from global notification topic"));
            }
        } catch (Exception error) {
            Logger7.error(error, "Unable to sync global notification topic");
        }
    }

    /**
     * Lets methods taking Settings be passed as method references to postLaunchTask and
     * postDeferredSdkTask; lambdas that ignore the argument fit too.
     */
    public interface SettingsTask {
        void run(Settings settings);
    }


}
