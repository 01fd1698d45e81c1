package com.seldetia.di;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.seldetia.data.remote.ApiInterface;
import com.seldetia.ui.base.BaseActivity;
import com.seldetia.ui.base.BaseActivity_MembersInjector;
import com.seldetia.ui.search.DiscoverFragment;
import com.seldetia.ui.search.DiscoverFragment_MembersInjector;
import com.seldetia.ui.splash.ConfiigurationFirstLaunch;
import com.seldetia.ui.splash.SplashActivity;
import com.seldetia.ui.streaming.SeamlessStreamingFragment;
import com.seldetia.ui.streaming.SeamlessStreamingFragment_MembersInjector;
import com.seldetia.ui.streaming.StreamingFragment;
import com.seldetia.ui.streaming.StreamingFragment_MembersInjector;
import com.seldetia.ui.streaming.StreamingetailsActivity;
import com.seldetia.ui.streaming.StreamingetailsActivity_MembersInjector;
import com.seldetia.ui.update.UpdateActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import unnamed.AdManager;
import unnamed.AdsStore;
import unnamed.BackgroundExecutor;
import unnamed.ConfigurationFirstLaunchInjector;
import unnamed.ControlDispatcher;
import unnamed.DetailsViewModel;
import unnamed.HomePreloader;
import unnamed.LaunchAdapter;
import unnamed.MaintenanceManager;
import unnamed.MobileApiClient;
import unnamed.RewardedAdsManager;
import unnamed.Settings2;
import unnamed.SettingsStore;
import unnamed.StartupApiService;
import unnamed.StartupHelper;
import unnamed.UserAccountRepository;
import unnamed.UserSessionStore;
import unnamed.VpnDetectionConfig;
import unnamed.VpnDetector;

/**
 * The application component, written by hand in the style of Dagger's generated component: one
 * instance of each app-wide dependency, and an injector factory per screen class for
 * dagger-android's dispatching injector. AppInjector injects the application from it.
 */
public final class AppComponent {
    public final Application application;
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences.Editor editor;
    public final SettingsStore settingsStore;
    public final UserSessionStore userSessionStore;
    public final MaintenanceManager maintenanceManager;
    public final AdManager adManager;
    public final AdsStore adsStore;
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories = new HashMap<>();
    private ApiInterface apiInterface;

    public AppComponent(Application application) {
        this.application = application;
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(application);
        this.editor = sharedPreferences.edit();
        this.settingsStore = new SettingsStore(sharedPreferences);
        this.userSessionStore = new UserSessionStore(sharedPreferences);
        this.maintenanceManager = new MaintenanceManager(application);
        this.adManager = new AdManager(sharedPreferences);
        this.adsStore = new AdsStore(sharedPreferences);
        // The app module's static providers (Settings2) take the context and the API from here.
        Settings2.appContext = application;
        Settings2.apiSource = this::apiInterface;
        bind(SplashActivity.class, this::injectSplashActivity);
        bind(UpdateActivity.class, this::injectUpdateActivity);
        bind(BaseActivity.class, this::injectBaseActivity);
        bind(ConfiigurationFirstLaunch.class, this::injectConfiigurationFirstLaunch);
        bind(StreamingetailsActivity.class, this::injectStreamingetailsActivity);
        bind(DiscoverFragment.class, this::injectDiscoverFragment);
        bind(StreamingFragment.class, this::injectStreamingFragment);
        bind(SeamlessStreamingFragment.class, this::injectSeamlessStreamingFragment);
    }

    /** The backend API, built on first use. */
    public synchronized ApiInterface apiInterface() {
        if (apiInterface == null) apiInterface = (ApiInterface) MobileApiClient.buildApiService(ApiInterface.class);
        return apiInterface;
    }

    /** Binds the members-injection of one screen class, as a generated subcomponent factory would. */
    public <T> void bind(Class<T> type, Consumer<T> membersInjector) {
        injectorFactories.put(type, () -> (AndroidInjector.Factory<T>) instance -> membersInjector::accept);
    }

    public DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, Collections.emptyMap());
    }

    public void injectSplashActivity(SplashActivity instance) {
        instance.prefs = sharedPreferences;
        instance.prefsEditor = editor;
        instance.homePreloader = new HomePreloader(apiInterface(), settingsStore);
        instance.startupHelper = new StartupHelper();
        instance.sessionManager = adManager;
        instance.apiProvider = () -> MobileApiClient.buildApiService(StartupApiService.class);
        // The account repository's local store serves downloads only, which the splash doesn't use.
        instance.authProvider = () -> new UserAccountRepository(apiInterface(), adManager, apiInterface(), null);
        instance.adsStore = adsStore;
        instance.vpnDetector = new VpnDetector(application, new VpnDetectionConfig());
        instance.backgroundExecutor = BackgroundExecutor.getInstance();
        instance.sessionHelper = userSessionStore;
        instance.settingsStore = settingsStore;
    }

    public void injectUpdateActivity(UpdateActivity instance) {
        instance.preferences = sharedPreferences;
        instance.updateRepository = new HomePreloader(apiInterface(), settingsStore);
        instance.appConfig = settingsStore;
    }

    public void injectConfiigurationFirstLaunch(ConfiigurationFirstLaunch instance) {
        ConfigurationFirstLaunchInjector.injectDispatcher(instance, new LaunchAdapter());
        ConfigurationFirstLaunchInjector.injectFlow(instance, settingsStore);
        ConfigurationFirstLaunchInjector.injectPreferences(instance, sharedPreferences);
        ConfigurationFirstLaunchInjector.injectEditor(instance, editor);
    }

    /** The main screen; its app-info checks and unused api/store fields stay unset (the screen skips null ones). */
    public void injectBaseActivity(BaseActivity instance) {
        BaseActivity_MembersInjector.injectAdController(instance, new ControlDispatcher());
        BaseActivity_MembersInjector.injectUserConfigRepository(instance, userSessionStore);
        BaseActivity_MembersInjector.injectCreditsRepository(instance, new UserAccountRepository(apiInterface(), adManager, apiInterface(), null));
        BaseActivity_MembersInjector.injectEditor(instance, editor);
        BaseActivity_MembersInjector.injectStateHolder(instance, new DetailsViewModel());
        BaseActivity_MembersInjector.injectFlag(instance, false);
        BaseActivity_MembersInjector.injectRemoteConfig(instance, settingsStore);
        BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferences);
        BaseActivity_MembersInjector.injectUserSession(instance, adManager);
        BaseActivity_MembersInjector.injectDeviceSecurityChecker(instance, new VpnDetector(application, new VpnDetectionConfig()));
    }

    /*
     * The screens below get the app-wide objects this component holds. Their ApiService, view-model
     * factories and screen-scoped objects (SearchState, AppConfig, SeamlessStreamingViewModel,
     * AnalyticsManager, AppDispatchers) are not bound here yet and stay unset.
     */
    public void injectStreamingetailsActivity(StreamingetailsActivity instance) {
        StreamingetailsActivity_MembersInjector.injectUserManager(instance, userSessionStore);
        StreamingetailsActivity_MembersInjector.injectBillingManager(instance, new UserAccountRepository(apiInterface(), adManager, apiInterface(), null));
        StreamingetailsActivity_MembersInjector.injectSettingsManager(instance, settingsStore);
        StreamingetailsActivity_MembersInjector.injectPreferences(instance, sharedPreferences);
        StreamingetailsActivity_MembersInjector.injectPreferencesEditor(instance, editor);
        StreamingetailsActivity_MembersInjector.injectAdManager(instance, new RewardedAdsManager());
        StreamingetailsActivity_MembersInjector.injectPlayerSettings(instance, adManager);
    }

    public void injectDiscoverFragment(DiscoverFragment instance) {
        DiscoverFragment_MembersInjector.injectImageLoader(instance, userSessionStore);
        DiscoverFragment_MembersInjector.injectPreferences(instance, sharedPreferences);
        DiscoverFragment_MembersInjector.injectSettings(instance, settingsStore);
        DiscoverFragment_MembersInjector.injectNavigator(instance, adManager);
    }

    public void injectStreamingFragment(StreamingFragment instance) {
        StreamingFragment_MembersInjector.injectPlaybackHelper(instance, userSessionStore);
        StreamingFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferences);
        StreamingFragment_MembersInjector.injectUserManager(instance, settingsStore);
        StreamingFragment_MembersInjector.injectDownloadManager(instance, adManager);
    }

    public void injectSeamlessStreamingFragment(SeamlessStreamingFragment instance) {
        SeamlessStreamingFragment_MembersInjector.injectPreferences(instance, sharedPreferences);
        SeamlessStreamingFragment_MembersInjector.injectSettings(instance, settingsStore);
        SeamlessStreamingFragment_MembersInjector.injectHelper(instance, userSessionStore);
        SeamlessStreamingFragment_MembersInjector.injectPlaylistViewModel(instance, adManager);
    }
}
