/*
 * Builds the app's shared objects and hands them to screens. The constructor reads the default
 * shared preferences, wraps them in the settings, session and ad stores, publishes the context and
 * an API supplier to Settings2's static fields, and registers a members-injector for each screen
 * class. The network services, database, repositories and view-model factory are created lazily by
 * synchronized getters and then reused, so every screen gets the same instances, while per-screen
 * helpers are created anew in each inject method. Screens reach their inject method through
 * dispatchingAndroidInjector, which finds them by class in injectorFactories.
 */
package com.seldetia.di;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.room.Room;

import com.seldetia.data.local.EasyPlexDatabase;
import com.seldetia.data.remote.ApiInterface;
import com.paypal.checkout.PayPalCheckout;
import com.paypal.checkout.config.CheckoutConfig;
import com.paypal.checkout.config.Environment;
import com.seldetia.ui.base.BaseActivity;
import com.seldetia.ui.credits.CreditOfflinePaymentActivity;
import com.seldetia.ui.credits.CreditPackagesActivity;
import com.seldetia.ui.credits.CreditTransactionsActivity;
import com.seldetia.ui.payment.OfflinePaymentRequestsActivity;
import com.seldetia.ui.payment.Payment;
import com.seldetia.ui.payment.PaymentDetails;
import com.seldetia.ui.payment.PaymentStripe;
import com.seldetia.ui.payment.PaymentSuccess;
import com.seldetia.ui.base.BaseActivity_MembersInjector;
import com.seldetia.ui.devices.UserDevicesManagement;
import com.seldetia.ui.login.LoginActivity;
import com.seldetia.ui.login.PasswordForget;
import com.seldetia.ui.login.ScanLoginCodeActivity;
import com.seldetia.ui.profile.EditProfileActivity;
import com.seldetia.ui.register.RegisterActivity;
import com.seldetia.ui.register.RegistrationSucess;
import com.seldetia.ui.search.DiscoverFragment;
import com.seldetia.ui.search.DiscoverFragment_MembersInjector;
import com.seldetia.ui.settings.SettingsActivity;
import com.seldetia.ui.splash.ConfiigurationFirstLaunch;
import com.seldetia.ui.splash.SplashActivity;
import com.seldetia.ui.streaming.SeamlessStreamingFragment;
import com.seldetia.ui.streaming.SeamlessStreamingFragment_MembersInjector;
import com.seldetia.ui.streaming.StreamingFragment;
import com.seldetia.ui.streaming.StreamingFragment_MembersInjector;
import com.seldetia.ui.streaming.StreamingetailsActivity;
import com.seldetia.ui.streaming.StreamingetailsActivity_MembersInjector;
import com.seldetia.ui.update.UpdateActivity;
import com.seldetia.ui.upcoming.UpcomingTitlesActivity;
import com.seldetia.ui.users.PhoneAuthActivity;
import com.seldetia.ui.users.ProfilesAdapter;
import com.seldetia.ui.users.UserProfiles;
import com.seldetia.ui.users.UserRequestsActivity;
import com.seldetia.ui.viewmodels.CastersViewModel;
import com.seldetia.ui.viewmodels.CastersViewModel_Factory;
import com.seldetia.ui.viewmodels.GenresViewModel;
import com.seldetia.ui.viewmodels.GenresViewModel_Factory;
import com.seldetia.ui.viewmodels.HomeViewModel;
import com.seldetia.ui.viewmodels.HomeViewModel_Factory;
import com.seldetia.ui.viewmodels.HomeViewModel_MembersInjector;
import com.seldetia.ui.viewmodels.LoginViewModel;
import com.seldetia.ui.viewmodels.LoginViewModel_Factory;
import com.seldetia.ui.viewmodels.MovieDetailViewModel;
import com.seldetia.ui.viewmodels.MovieDetailViewModel_Factory;
import com.seldetia.ui.viewmodels.MoviesListViewModel;
import com.seldetia.ui.viewmodels.MoviesListViewModel_Factory;
import com.seldetia.ui.viewmodels.MoviesListViewModel_MembersInjector;
import com.seldetia.ui.viewmodels.NetworksViewModel;
import com.seldetia.ui.viewmodels.NetworksViewModel_Factory;
import com.seldetia.ui.viewmodels.ReelsViewModel;
import com.seldetia.ui.viewmodels.ReelsViewModel_Factory;
import com.seldetia.ui.viewmodels.RegisterViewModel;
import com.seldetia.ui.viewmodels.RegisterViewModel_Factory;
import com.seldetia.ui.viewmodels.SearchViewModel;
import com.seldetia.ui.viewmodels.SearchViewModel_Factory;
import com.seldetia.ui.viewmodels.SerieDetailViewModel;
import com.seldetia.ui.viewmodels.SerieDetailViewModel_Factory;
import com.seldetia.ui.viewmodels.SettingsViewModel;
import com.seldetia.ui.viewmodels.SettingsViewModel_Factory;
import com.seldetia.ui.viewmodels.SettingsViewModel_MembersInjector;
import com.seldetia.ui.viewmodels.SimpleReelsViewModel;
import com.seldetia.ui.viewmodels.SimpleReelsViewModel_Factory;
import com.seldetia.ui.viewmodels.StreamingDetailViewModel;
import com.seldetia.ui.viewmodels.StreamingDetailViewModel_Factory;
import com.seldetia.ui.viewmodels.StreamingGenresViewModel;
import com.seldetia.ui.viewmodels.StreamingGenresViewModel_Factory;
import com.seldetia.ui.viewmodels.UpcomingViewModel;
import com.seldetia.ui.viewmodels.UpcomingViewModel_Factory;
import com.seldetia.ui.viewmodels.UserRequestViewModel;
import com.seldetia.ui.viewmodels.UserRequestViewModel_Factory;
import com.seldetia.ui.viewmodels.UserViewModel;
import com.seldetia.ui.viewmodels.UserViewModel_Factory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import unnamed.AdManager;
import unnamed.AdsStore;
import unnamed.AuthRepository;
import unnamed.ApiService;
import unnamed.BackgroundExecutor;
import unnamed.BoolIds;
import unnamed.Cache2;
import unnamed.ConfigurationFirstLaunchInjector;
import unnamed.ControlDispatcher;
import unnamed.ContentRepository;
import unnamed.DetailsViewModel;
import unnamed.CreditsRepository;
import unnamed.JwtStore;
import unnamed.AccountFragment;
import unnamed.HomePreloader;
import unnamed.LaunchAdapter;
import unnamed.MaintenanceManager;
import unnamed.MobileApiClient;
import unnamed.OfflinePaymentRequestsInjector;
import unnamed.PaymentInjector;
import unnamed.RewardedAdsManager;
import unnamed.Settings2;
import unnamed.SnifferDetector;
import unnamed.SettingsStore;
import unnamed.StartupApiService;
import unnamed.StartupHelper;
import unnamed.UserAccountRepository;
import unnamed.UserSessionStore;
import unnamed.VpnDetectionConfig;
import unnamed.VpnDetector;
import com.seldetia.ui.trailer.TrailerPreviewActivity;
import com.seldetia.ui.viewmodels.AnimeViewModel;
import com.seldetia.ui.viewmodels.AnimeViewModel_Factory;
import unnamed.AnimeDataRepository;
import unnamed.AppDataStore;
import unnamed.ItemViewModel;
import unnamed.LiveTvFragment;
import unnamed.ReelsFragment;
import unnamed.AnimeRepository2;
import unnamed.CastDialogs;
import unnamed.ApiClientMembersInjector;
import unnamed.Cache;
import unnamed.HomeFragment;
import unnamed.HomeFragmentInjector;
import unnamed.MediaListFragment;
import unnamed.GenresFragment;
import unnamed.GenresFragment2;
import unnamed.GenresFragment4;
import unnamed.MediaAdapter2;
import unnamed.MediaListAdapter;
import unnamed.NetworksFragment;
import unnamed.MediaListFragment_MembersInjector;
import unnamed.PlayerFieldInjector;
import unnamed.PlayerViewModel2;
import unnamed.RepositoryFactory2;
import unnamed.SearchState;
import com.seldetia.ui.animes.AnimeDetailsActivity;
import com.seldetia.ui.animes.AnimeDetailsActivity_MembersInjector;
import com.seldetia.ui.casts.CastDetailsActivity;
import com.seldetia.ui.casts.CastDetailsActivity_MembersInjector;
import com.seldetia.ui.moviedetails.MovieDetailsActivity;
import com.seldetia.ui.moviedetails.MovieDetailsActivity_MembersInjector;
import com.seldetia.ui.player.activities.EasyPlexMainPlayer;
import com.seldetia.ui.seriedetails.EpisodeDetailsActivity;
import com.seldetia.ui.seriedetails.SerieDetailsActivity;
import com.seldetia.ui.seriedetails.SerieDetailsActivity_MembersInjector;
import unnamed.DeviceIdProvider;
import unnamed.InterstitialAdsManager;
import unnamed.PlayerState2;
import unnamed.WatchHistoryRepository;

/**
 * The application component, written by hand in the style of Dagger's generated component: one
 * instance of each app-wide dependency, and an injector factory per screen class for
 * dagger-android's dispatching injector. AppInjector injects the application from it.
 */
public final class AppComponent {
    public final Application application;
    /**
     * Every store below and every screen given this object read and write this one preferences
     * file.
     */
    public final SharedPreferences sharedPreferences;
    /**
     * A single Editor shared by every screen that gets one: edits staged through it by one screen
     * are written by whichever screen next calls apply or commit on it.
     */
    public final SharedPreferences.Editor editor;
    /**
     * Screens get these stores under their own field names (adManager, for one, lands in fields
     * such as sessionManager, session and authManager), so when tracing a dependency search for
     * the store, not the field name.
     */
    public final SettingsStore settingsStore;
    public final UserSessionStore userSessionStore;
    public final MaintenanceManager maintenanceManager;
    public final AdManager adManager;
    public final AdsStore adsStore;
    /**
     * Keyed by the exact screen class, with one provider per class; binding a class again replaces
     * its earlier entry.
     */
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories = new HashMap<>();
    /**
     * Stay null until their synchronized getter first builds them, so read them only through those
     * getters.
     */
    private ApiInterface apiInterface;
    private ApiInterface userApiInterface;
    private EasyPlexDatabase database;
    private ApiService apiService;
    private UserAccountRepository userAccountRepository;
    private ViewModelProvider.Factory viewModelFactory;
    /** One per-account cache for the whole app (the list view models' use case). */
    public final Cache2 accountCache = new Cache2();

    /**
     * The preferences come from PreferenceManager's default file, so every store built here reads
     * the same values; the stores are assigned before any binding runs.
     */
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
        // A method reference, so publishing it builds nothing: the API is built only when the
        // supplier is first invoked. Both fields are static, so a second AppComponent would
        // overwrite them.
        Settings2.apiSource = this::apiInterface;
        // Each binding is a method reference or lambda that runs only when that screen is
        // injected, so constructing the component opens no database and builds no network service.
        bind(SplashActivity.class, this::injectSplashActivity);
        bind(UpdateActivity.class, this::injectUpdateActivity);
        bind(UpcomingTitlesActivity.class, this::injectUpcomingTitlesActivity);
        // Dispatch matches an instance's own class, so a subclass of BaseActivity would need a
        // binding of its own; this entry covers BaseActivity itself.
        bind(BaseActivity.class, this::injectBaseActivity);
        bind(ConfiigurationFirstLaunch.class, this::injectConfiigurationFirstLaunch);
        bind(StreamingetailsActivity.class, this::injectStreamingetailsActivity);
        bind(MovieDetailsActivity.class, this::injectMovieDetailsActivity);
        bind(SerieDetailsActivity.class, this::injectSerieDetailsActivity);
        bind(AnimeDetailsActivity.class, this::injectAnimeDetailsActivity);
        bind(CastDetailsActivity.class, this::injectCastDetailsActivity);
        bind(EpisodeDetailsActivity.class, this::injectEpisodeDetailsActivity);
        bind(EasyPlexMainPlayer.class, this::injectEasyPlexMainPlayer);
        // Screens that call AndroidInjection.inject themselves must be bound, or it throws.
        bind(LoginActivity.class, this::injectLoginActivity);
        bind(UserDevicesManagement.class, this::injectUserDevicesManagement);
        bind(RegisterActivity.class, this::injectRegisterActivity);
        // An empty injector, so the dispatcher finds the class and doesn't throw; the screen
        // receives nothing.
        bind(RegistrationSucess.class, instance -> { });
        bind(PhoneAuthActivity.class, this::injectPhoneAuthActivity);
        bind(PasswordForget.class, this::injectPasswordForget);
        bind(UserProfiles.class, this::injectUserProfiles);
        bind(EditProfileActivity.class, this::injectEditProfileActivity);
        bind(ScanLoginCodeActivity.class, this::injectScanLoginCodeActivity);
        bind(AccountFragment.class, this::injectAccountFragment);
        bind(SettingsActivity.class, instance -> { instance.preferences = sharedPreferences; instance.settings = settingsStore; });
        bind(UserRequestsActivity.class, this::injectUserRequestsActivity);
        bind(DiscoverFragment.class, this::injectDiscoverFragment);
        bind(HomeFragment.class, this::injectHomeFragment);
        bind(MediaListFragment.class, this::injectMediaListFragment);
        // Each genre and network fragment gets a new adapter per injection, while the view-model
        // factory and the stores are the shared ones.
        bind(GenresFragment.class, instance -> { instance.viewModelFactory = viewModelFactory(); instance.adapter = new MediaAdapter2(application, 2, settingsStore); instance.tabsHolder = settingsStore; });
        bind(GenresFragment2.class, instance -> { instance.viewModelFactory = viewModelFactory(); instance.adapter = new MediaAdapter2(application, 2, settingsStore); instance.helper = apiService(); });
        bind(GenresFragment4.class, instance -> { instance.viewModelFactory = viewModelFactory(); instance.adapter = new MediaAdapter2(application, 2, settingsStore); });
        bind(NetworksFragment.class, instance -> { instance.viewModelFactory = viewModelFactory(); instance.imageUtils = apiService(); instance.imageLoader = new MediaListAdapter(application, 2, settingsStore); });
        bind(StreamingFragment.class, this::injectStreamingFragment);
        bind(SeamlessStreamingFragment.class, this::injectSeamlessStreamingFragment);
        bind(Payment.class, this::injectPayment);
        bind(PaymentStripe.class, instance -> { instance.viewModelFactory = viewModelFactory(); instance.configHelper = settingsStore; });
        bind(PaymentDetails.class, instance -> instance.viewModelFactory = viewModelFactory());
        bind(PaymentSuccess.class, instance -> { });
        bind(OfflinePaymentRequestsActivity.class, instance -> OfflinePaymentRequestsInjector.injectViewModelFactory(instance, viewModelFactory()));
        bind(CreditPackagesActivity.class, this::injectCreditPackagesActivity);
        bind(CreditTransactionsActivity.class, instance -> instance.viewModelFactory = viewModelFactory());
        bind(CreditOfflinePaymentActivity.class, instance -> instance.viewModelFactory = viewModelFactory());
        bind(LiveTvFragment.class, this::injectLiveTvFragment);
        bind(ReelsFragment.class, this::injectReelsFragment);
        bind(TrailerPreviewActivity.class, this::injectTrailerPreviewActivity);
    }

    /** The backend API, built on first use. */
    public synchronized ApiInterface apiInterface() {
        // Every lazy getter locks the same component monitor, and they call one another
        // (apiService calls database and apiInterface); the lock is reentrant, so the nesting
        // never blocks.
        if (apiInterface == null) apiInterface = (ApiInterface) MobileApiClient.buildApiService(ApiInterface.class);
        return apiInterface;
    }

    /** The backend API with the signed-in user's bearer token (the account calls), built on first use. */
    public synchronized ApiInterface userApiInterface() {
        // Cached apart from apiInterface(); the instance a caller picks decides whether the
        // header-less methods go out with the user's token.
        if (userApiInterface == null) userApiInterface = MobileApiClient.buildUserService(ApiInterface.class, adManager);
        return userApiInterface;
    }

    /** The Room database, opened on first use. */
    public synchronized EasyPlexDatabase database() {
        if (database == null) {
            // Every DAO this class hands out comes from this one database instance.
            database = Room.databaseBuilder(application, EasyPlexDatabase.class, "easyplex.db").build();
        }
        return database;
    }

    /**
     * The media repository the screens share, built on first use over the API and the DAOs the
     * database has (the media and local-entry DAOs aren't in it yet).
     */
    public synchronized ApiService apiService() {
        if (apiService == null) {
            EasyPlexDatabase db = database();
            // Both API arguments receive the same cached apiInterface() instance.
            apiService = new ApiService(db.moviesDao(), null, apiInterface(), apiInterface(), db.historyDao(), db.streamDao(), db.seriesDao(),
                    db.animesDao(), db.searchHistoryDao(), sharedPreferences, null);
            // These members are set after construction but still inside the lock, so no other
            // thread can get the service from this getter before all four are assigned.
            apiService.settingsProvider = settingsStore;
            // Builds another token-bearing instance through the same call userApiInterface() uses,
            // so the two are distinct objects.
            apiService.socialApi = MobileApiClient.buildUserService(ApiInterface.class, adManager);
            apiService.accountProvider = adManager;
            // The same Cache2 the MoviesListViewModel creator passes, so both see one set of
            // cached entries.
            apiService.accountCache = accountCache;
        }
        return apiService;
    }

    /** The account repository (login, profile, credits), built on first use. */
    public synchronized UserAccountRepository userAccountRepository() {
        if (userAccountRepository == null) {
            // Example: a first call on a fresh component builds userApiInterface, then
            // apiInterface, then apiService, which opens the database, all under one lock; later
            // calls return the cached repository at once.
            userAccountRepository = new UserAccountRepository(userApiInterface(), adManager, apiInterface(), apiService());
        }
        return userAccountRepository;
    }

    /**
     * The view-model factory the screens take: each view model comes from its generated factory's
     * newInstance (and members-injector) with this component's objects, as a Dagger-bound
     * ViewModelFactory would. Classes with no entry are created by their no-argument constructor.
     */
    public synchronized ViewModelProvider.Factory viewModelFactory() {
        if (viewModelFactory == null) {
            // Built only on the first call; later calls return the same factory, so this map is
            // fixed from then on.
            Map<Class<?>, Supplier<Object>> creators = new HashMap<>();
            // A supplier runs on every create call, so each view model is new while the
            // repositories it gets are the component's shared ones; AnimeViewModel also gets a
            // fresh AnimeDataRepository each time.
            creators.put(AnimeViewModel.class, () -> AnimeViewModel_Factory.newInstance(new AnimeDataRepository(apiService(), settingsStore), apiService(), settingsStore));
            creators.put(CastersViewModel.class, () -> CastersViewModel_Factory.newInstance(apiService()));
            creators.put(GenresViewModel.class, () -> GenresViewModel_Factory.newInstance(apiService(), apiInterface(), settingsStore));
            creators.put(HomeViewModel.class, () -> {
                HomeViewModel vm = HomeViewModel_Factory.newInstance(apiService(), settingsStore);
                // The member is set after newInstance and before the view model is handed to the
                // ViewModelProvider.
                HomeViewModel_MembersInjector.injectIsAdFree(vm, false);
                return vm;
            });
            creators.put(LoginViewModel.class, () -> LoginViewModel_Factory.newInstance(userAccountRepository()));
            creators.put(MovieDetailViewModel.class, () -> MovieDetailViewModel_Factory.newInstance(apiService(), settingsStore, userAccountRepository()));
            creators.put(MoviesListViewModel.class, () -> {
                MoviesListViewModel vm = MoviesListViewModel_Factory.newInstance(apiService(), userSessionStore, accountCache, sharedPreferences, settingsStore);
                MoviesListViewModel_MembersInjector.injectGenre(vm, adManager);
                return vm;
            });
            creators.put(NetworksViewModel.class, () -> NetworksViewModel_Factory.newInstance(apiService()));
            creators.put(ReelsViewModel.class, () -> ReelsViewModel_Factory.newInstance(apiService()));
            creators.put(RegisterViewModel.class, () -> RegisterViewModel_Factory.newInstance(userAccountRepository()));
            creators.put(SearchViewModel.class, () -> SearchViewModel_Factory.newInstance(apiService()));
            creators.put(SerieDetailViewModel.class, () -> SerieDetailViewModel_Factory.newInstance(apiService(), settingsStore));
            creators.put(SettingsViewModel.class, () -> {
                SettingsViewModel vm = SettingsViewModel_Factory.newInstance(new ContentRepository(settingsStore), apiService());
                SettingsViewModel_MembersInjector.injectPreferences(vm, settingsStore);
                return vm;
            });
            creators.put(SimpleReelsViewModel.class, () -> SimpleReelsViewModel_Factory.newInstance(apiService(), adManager));
            creators.put(StreamingDetailViewModel.class, () -> StreamingDetailViewModel_Factory.newInstance(apiService(), settingsStore));
            creators.put(StreamingGenresViewModel.class, () -> StreamingGenresViewModel_Factory.newInstance(apiService()));
            creators.put(UpcomingViewModel.class, () -> UpcomingViewModel_Factory.newInstance(apiService(), settingsStore));
            creators.put(UserRequestViewModel.class, () -> UserRequestViewModel_Factory.newInstance(apiService(), settingsStore));
            creators.put(UserViewModel.class, () -> UserViewModel_Factory.newInstance(userAccountRepository(), apiService(), settingsStore));
            viewModelFactory = new ViewModelProvider.Factory() {
                @Override
                @SuppressWarnings("unchecked")
                public <T extends ViewModel> T create(Class<T> modelClass) {
                    // Exact match first: ViewModelProvider asks for the class the screen named,
                    // which is usually a key here.
                    Supplier<Object> creator = creators.get(modelClass);
                    if (creator == null) {
                        // Fallback: the first entry whose class is a subtype of the one requested.
                        // HashMap order is unspecified, so a request for a shared supertype such
                        // as ViewModel may match any entry.
                        for (Map.Entry<Class<?>, Supplier<Object>> e : creators.entrySet()) {
                            if (modelClass.isAssignableFrom(e.getKey())) {
                                creator = e.getValue();
                                break;
                            }
                        }
                    }
                    if (creator == null) {
                        try {
                            // getDeclaredConstructor finds a no-argument constructor of any
                            // visibility, but an inaccessible one makes newInstance throw; that, a
                            // missing constructor or a constructor that throws all end in the
                            // IllegalArgumentException below.
                            return modelClass.getDeclaredConstructor().newInstance();
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalArgumentException("Unknown view model class " + modelClass, e);
                        }
                    }
                    // For the subtype fallback the supplier returns a subtype of T, so the
                    // unchecked cast still holds.
                    return (T) creator.get();
                }
            };
        }
        return viewModelFactory;
    }

    /** Binds the members-injection of one screen class, as a generated subcomponent factory would. */
    public <T> void bind(Class<T> type, Consumer<T> membersInjector) {
        // The provider makes a new factory each time; the factory ignores the instance passed to
        // create and returns an injector whose inject call runs membersInjector on the instance it
        // is given.
        injectorFactories.put(type, () -> (AndroidInjector.Factory<T>) instance -> membersInjector::accept);
    }

    public DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        // A new dispatcher on each call, over injectorFactories and with no string-keyed
        // factories; injecting a screen class with no entry makes it throw.
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, Collections.emptyMap());
    }

    public void injectSplashActivity(SplashActivity instance) {
        instance.prefs = sharedPreferences;
        instance.prefsEditor = editor;
        // A new HomePreloader, separate from the one injectUpdateActivity builds.
        instance.homePreloader = new HomePreloader(apiInterface(), settingsStore);
        instance.startupHelper = new StartupHelper();
        instance.sessionManager = adManager;
        // Each call of this supplier builds a new StartupApiService instead of reusing a cached
        // one.
        instance.apiProvider = () -> MobileApiClient.buildApiService(StartupApiService.class);
        // A supplier, so the account repository, and the API, database and media repository behind
        // it, are built only if the splash screen asks for it.
        instance.authProvider = () -> userAccountRepository();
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

    public void injectUpcomingTitlesActivity(UpcomingTitlesActivity instance) {
        instance.viewModelFactory = viewModelFactory();
        instance.appConfig = settingsStore;
    }

    public void injectConfiigurationFirstLaunch(ConfiigurationFirstLaunch instance) {
        ConfigurationFirstLaunchInjector.injectDispatcher(instance, new LaunchAdapter());
        ConfigurationFirstLaunchInjector.injectFlow(instance, settingsStore);
        ConfigurationFirstLaunchInjector.injectPreferences(instance, sharedPreferences);
        ConfigurationFirstLaunchInjector.injectEditor(instance, editor);
    }

    /** The main screen; its root-check app info and preference store stay unset (the screen skips null ones). */
    public void injectBaseActivity(BaseActivity instance) {
        // ControlDispatcher, DetailsViewModel and VpnDetector are created per activity instance,
        // so a recreated activity gets fresh ones; everything else here is a shared component
        // object.
        BaseActivity_MembersInjector.injectAdController(instance, new ControlDispatcher());
        BaseActivity_MembersInjector.injectUserConfigRepository(instance, userSessionStore);
        BaseActivity_MembersInjector.injectCreditsRepository(instance, userAccountRepository());
        BaseActivity_MembersInjector.injectEditor(instance, editor);
        BaseActivity_MembersInjector.injectStateHolder(instance, new DetailsViewModel());
        BaseActivity_MembersInjector.injectFlag(instance, false);
        BaseActivity_MembersInjector.injectRemoteConfig(instance, settingsStore);
        BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferences);
        BaseActivity_MembersInjector.injectUserSession(instance, adManager);
        BaseActivity_MembersInjector.injectDeviceSecurityChecker(instance, new VpnDetector(application, new VpnDetectionConfig()));
        BaseActivity_MembersInjector.injectAppSettings(instance, apiService());
        // The blocked-app check: a sniffer app found on the device, or null.
        BaseActivity_MembersInjector.injectInstalledAppInfo(instance, () -> SnifferDetector.getDetectedSniffer(application));
        BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
    }

    /*
     * The screens below get the app-wide objects this component holds; their screen-scoped objects
     * (SearchState, AppConfig, SeamlessStreamingViewModel, AnalyticsManager, AppDispatchers) are not
     * bound here yet and stay unset.
     */
    public void injectStreamingetailsActivity(StreamingetailsActivity instance) {
        StreamingetailsActivity_MembersInjector.injectUserManager(instance, userSessionStore);
        StreamingetailsActivity_MembersInjector.injectBillingManager(instance, userAccountRepository());
        StreamingetailsActivity_MembersInjector.injectSettingsManager(instance, settingsStore);
        StreamingetailsActivity_MembersInjector.injectPreferences(instance, sharedPreferences);
        StreamingetailsActivity_MembersInjector.injectPreferencesEditor(instance, editor);
        // A new RewardedAdsManager per injection, as StreamingFragment, HomeFragment and the
        // episode page also get.
        StreamingetailsActivity_MembersInjector.injectAdManager(instance, new RewardedAdsManager());
        StreamingetailsActivity_MembersInjector.injectPlayerSettings(instance, adManager);
        StreamingetailsActivity_MembersInjector.injectMediaService(instance, apiService());
        // Read from the application's resources at injection time, so the value reflects the
        // configuration current when the screen is injected.
        StreamingetailsActivity_MembersInjector.injectIsTablet(instance, application.getResources().getBoolean(BoolIds.IS_TABLET));
        StreamingetailsActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
    }

    public void injectDiscoverFragment(DiscoverFragment instance) {
        DiscoverFragment_MembersInjector.injectImageLoader(instance, userSessionStore);
        // A fresh SearchState for each fragment instance.
        DiscoverFragment_MembersInjector.injectStateHolder(instance, new SearchState());
        DiscoverFragment_MembersInjector.injectPreferences(instance, sharedPreferences);
        DiscoverFragment_MembersInjector.injectSettings(instance, settingsStore);
        DiscoverFragment_MembersInjector.injectNavigator(instance, adManager);
        DiscoverFragment_MembersInjector.injectRequestManager(instance, apiService());
        DiscoverFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
    }

    public void injectStreamingFragment(StreamingFragment instance) {
        StreamingFragment_MembersInjector.injectPlaybackHelper(instance, userSessionStore);
        StreamingFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferences);
        StreamingFragment_MembersInjector.injectUserManager(instance, settingsStore);
        StreamingFragment_MembersInjector.injectDownloadManager(instance, adManager);
        StreamingFragment_MembersInjector.injectGenresRepository(instance, apiService());
        StreamingFragment_MembersInjector.injectCastHelper(instance, new RewardedAdsManager());
        StreamingFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
    }

    public void injectSeamlessStreamingFragment(SeamlessStreamingFragment instance) {
        SeamlessStreamingFragment_MembersInjector.injectPreferences(instance, sharedPreferences);
        SeamlessStreamingFragment_MembersInjector.injectSettings(instance, settingsStore);
        SeamlessStreamingFragment_MembersInjector.injectHelper(instance, userSessionStore);
        SeamlessStreamingFragment_MembersInjector.injectPlaylistViewModel(instance, adManager);
        SeamlessStreamingFragment_MembersInjector.injectConfig(instance, apiService());
        SeamlessStreamingFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
    }

    /*
     * Screens with @Inject fields and no generated members-injector: their fields are set here
     * directly, as the generated injector would.
     */
    public void injectLoginActivity(LoginActivity instance) {
        instance.authRepository = userAccountRepository();
        instance.settings = settingsStore;
        instance.sessionManager = adManager;
        instance.userSession = userSessionStore;
    }

    public void injectUserDevicesManagement(UserDevicesManagement instance) {
        instance.authRepository = userAccountRepository();
        instance.settings = settingsStore;
    }

    public void injectRegisterActivity(RegisterActivity instance) {
        instance.authRepository = userAccountRepository();
        instance.config = settingsStore;
        instance.sessionManager = adManager;
        instance.viewModelFactory = viewModelFactory();
    }

    public void injectPhoneAuthActivity(PhoneAuthActivity instance) {
        instance.userRepository = userAccountRepository();
        // Here userSessionStore fills sessionManager, a field that LoginActivity fills with
        // adManager; check each screen's field type before moving objects between screens.
        instance.sessionManager = userSessionStore;
        instance.credentialStore = adManager;
        instance.deviceManager = settingsStore;
    }

    public void injectPasswordForget(PasswordForget instance) {
        // A new dispatcher per injection, dispatching through the same injectorFactories as the
        // application.
        instance.androidInjector = dispatchingAndroidInjector();
        instance.viewModelFactory = viewModelFactory();
        instance.session = adManager;
        instance.appConfig = settingsStore;
        instance.prefsEditor = editor;
    }

    public void injectUserProfiles(UserProfiles instance) {
        instance.viewModelFactory = viewModelFactory();
        // Must stay before the adapter line, which passes this view model to ProfilesAdapter; with
        // the two lines swapped the adapter would get null.
        instance.profilesViewModel = new DetailsViewModel();
        instance.profilesAdapter = new ProfilesAdapter(instance.profilesViewModel);
        instance.sessionManager = userSessionStore;
        instance.prefsEditor = editor;
        instance.authHelper = adManager;
        instance.userRepository = userAccountRepository();
        instance.profileLimitConfig = settingsStore;
    }

    public void injectEditProfileActivity(EditProfileActivity instance) {
        instance.viewModelFactory = viewModelFactory();
        instance.profileViewModel = userAccountRepository();
        instance.preferences = sharedPreferences;
        instance.profileRepository = settingsStore;
        instance.userSession = userSessionStore;
    }

    public void injectScanLoginCodeActivity(ScanLoginCodeActivity instance) {
        instance.authApi = userAccountRepository();
        instance.session = adManager;
        instance.appConfig = settingsStore;
        instance.prefs = sharedPreferences;
        instance.prefsEditor = editor;
    }

    public void injectAccountFragment(AccountFragment instance) {
        instance.settingsToggles = new DetailsViewModel();
        instance.sessionManager = adManager;
        instance.profileManager = userSessionStore;
        instance.viewModelFactory = viewModelFactory();
        instance.appConfig = settingsStore;
        instance.localStore = JwtStore.get(application);
        // A new CreditsRepository per fragment, unlike BaseActivity, whose credits repository is
        // the shared userAccountRepository.
        instance.creditsRepository = new CreditsRepository();
        instance.prefs = sharedPreferences;
        instance.prefsEditor = editor;
        instance.userRepository = userAccountRepository();
    }

    public void injectUserRequestsActivity(UserRequestsActivity instance) {
        instance.imageLoader = settingsStore;
        instance.sessionManager = adManager;
        instance.helper = userSessionStore;
        instance.apiService = userAccountRepository();
        instance.externalIdService = apiService();
        instance.viewModelFactory = viewModelFactory();
    }

    /**
     * Set once a config has been handed to the SDK; read and written only inside presetPayPal's
     * lock.
     */
    private boolean payPalConfigured;

    /**
     * The PayPal SDK builds its button (in the payment layouts) only once a config is set, which its
     * guide does at app start; the screens set the real one when the settings name a client id.
     */
    private synchronized void presetPayPal() {
        // Settings may not be loaded yet; then the method returns without setting the flag, so the
        // next payment or credit screen tries again.
        String clientId = settingsStore.getSettings() == null ? null : settingsStore.getSettings().getPaypalClientId();
        if (payPalConfigured || clientId == null || clientId.isEmpty()) return;
        PayPalCheckout.setConfig(new CheckoutConfig(application, clientId, Environment.SANDBOX, "com.seldetia://paypalpay"));
        payPalConfigured = true;
    }

    public void injectPayment(Payment instance) {
        presetPayPal();
        PaymentInjector.injectUserSessionStore(instance, userSessionStore);
        PaymentInjector.injectSettingsStore(instance, settingsStore);
        PaymentInjector.injectFactory(instance, viewModelFactory());
    }

    public void injectCreditPackagesActivity(CreditPackagesActivity instance) {
        presetPayPal();
        instance.viewModelFactory = viewModelFactory();
        // A new AuthRepository over the shared preferences and Editor, so its writes are staged in
        // the same Editor as other screens'.
        instance.userSession = new AuthRepository(sharedPreferences, editor);
        instance.currentUser = userSessionStore;
        instance.appSettings = settingsStore;
    }

    public void injectLiveTvFragment(LiveTvFragment instance) {
        instance.downloadRepository = settingsStore;
        instance.authManager = adManager;
        instance.castHelper = userSessionStore;
        instance.movieStreamViewModel = new ItemViewModel();
    }

    public void injectReelsFragment(ReelsFragment instance) {
        instance.viewModelFactory = viewModelFactory();
        instance.dataStore = new AppDataStore();
        instance.settings = settingsStore;
        instance.authManager = adManager;
        instance.imageLoader = userSessionStore;
        instance.apiService = apiService();
        instance.preferences = sharedPreferences;
    }

    public void injectTrailerPreviewActivity(TrailerPreviewActivity instance) {
        instance.viewModelFactory = viewModelFactory();
        instance.androidInjector = dispatchingAndroidInjector();
        instance.preferences = settingsStore;
    }

    public void injectHomeFragment(HomeFragment instance) {
        HomeFragmentInjector.setApiService(instance, apiInterface());
        HomeFragmentInjector.setConfigStore(instance, settingsStore);
        HomeFragmentInjector.setPreferences(instance, sharedPreferences);
        HomeFragmentInjector.setPreferencesEditor(instance, editor);
        HomeFragmentInjector.setEventBus(instance, adManager);
        HomeFragmentInjector.setDownloadTask(instance, userSessionStore);
        HomeFragmentInjector.setSeasonList(instance, userAccountRepository());
        HomeFragmentInjector.setSettings(instance, apiService());
        HomeFragmentInjector.setViewModelFactory(instance, viewModelFactory());
        HomeFragmentInjector.setSessionRepository(instance, new RewardedAdsManager());
        HomeFragmentInjector.setWatchlistState(instance, new CastDialogs(application));
        // Assigned straight after the injector calls; it is the same repository instance the
        // detail screens and the player get.
        instance.historyRepository = watchHistoryRepository();
    }

    /** My list; its anime source is built as RepositoryFactory2 does, over the animes table. */
    public void injectMediaListFragment(MediaListFragment instance) {
        // A fresh AnimeRepository2 and Cache per injection, so this fragment's anime cache is not
        // shared with the player's, which builds its own the same way.
        AnimeRepository2 animes = RepositoryFactory2.create(apiInterface(), new Cache(), database().animesDao());
        // The new repository's members are set before it is handed to the fragment.
        ApiClientMembersInjector.injectApi(animes, apiInterface());
        ApiClientMembersInjector.injectSettingsStore(animes, settingsStore);
        ApiClientMembersInjector.injectAdManager(animes, adManager);
        MediaListFragment_MembersInjector.injectSeriesRepository(instance, apiService());
        MediaListFragment_MembersInjector.injectAppSettings(instance, settingsStore);
        MediaListFragment_MembersInjector.injectAnimeRepository(instance, animes);
        MediaListFragment_MembersInjector.injectUserSession(instance, adManager);
        MediaListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
        MediaListFragment_MembersInjector.injectMediaRepository(instance, userAccountRepository());
    }
    private WatchHistoryRepository watchHistoryRepository;

    /** The watch-history repository (continue watching, progress), built on first use. */
    public synchronized WatchHistoryRepository watchHistoryRepository() {
        if (watchHistoryRepository == null) {
            // The DeviceIdProvider is built once together with the repository, so every holder of
            // the repository uses the same provider.
            watchHistoryRepository = new WatchHistoryRepository(apiInterface(), new DeviceIdProvider(application, adManager),
                    userAccountRepository(), userSessionStore, sharedPreferences);
        }
        return watchHistoryRepository;
    }

    public void injectMovieDetailsActivity(MovieDetailsActivity instance) {
        MovieDetailsActivity_MembersInjector.injectRemoteConfig(instance, settingsStore);
        MovieDetailsActivity_MembersInjector.injectMediaRepository(instance, apiService());
        MovieDetailsActivity_MembersInjector.injectAccountRepository(instance, userAccountRepository());
        MovieDetailsActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
        MovieDetailsActivity_MembersInjector.injectWatchHistoryRepository(instance, watchHistoryRepository());
        MovieDetailsActivity_MembersInjector.injectUserSession(instance, userSessionStore);
    }

    public void injectSerieDetailsActivity(SerieDetailsActivity instance) {
        SerieDetailsActivity_MembersInjector.injectSettingsManager(instance, settingsStore);
        SerieDetailsActivity_MembersInjector.injectMediaRepository(instance, apiService());
        SerieDetailsActivity_MembersInjector.injectAccountRepository(instance, userAccountRepository());
        SerieDetailsActivity_MembersInjector.injectUserSession(instance, userSessionStore);
        SerieDetailsActivity_MembersInjector.injectAuthManager(instance, adManager);
        SerieDetailsActivity_MembersInjector.injectPreferences(instance, sharedPreferences);
        SerieDetailsActivity_MembersInjector.injectPlayerController(instance, new PlayerState2());
        SerieDetailsActivity_MembersInjector.injectInterstitialAds(instance, new InterstitialAdsManager());
        SerieDetailsActivity_MembersInjector.injectWatchHistoryRepository(instance, watchHistoryRepository());
        SerieDetailsActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
    }

    public void injectAnimeDetailsActivity(AnimeDetailsActivity instance) {
        AnimeDetailsActivity_MembersInjector.injectAppSettings(instance, settingsStore);
        AnimeDetailsActivity_MembersInjector.injectMediaRepository(instance, apiService());
        AnimeDetailsActivity_MembersInjector.injectAccountRepository(instance, userAccountRepository());
        AnimeDetailsActivity_MembersInjector.injectWatchHistoryRepository(instance, watchHistoryRepository());
        AnimeDetailsActivity_MembersInjector.injectPreferences(instance, sharedPreferences);
        AnimeDetailsActivity_MembersInjector.injectUserSession(instance, userSessionStore);
        AnimeDetailsActivity_MembersInjector.injectAuthManager(instance, adManager);
    }

    public void injectCastDetailsActivity(CastDetailsActivity instance) {
        CastDetailsActivity_MembersInjector.injectMediaRepository(instance, apiService());
        CastDetailsActivity_MembersInjector.injectSettings(instance, settingsStore);
    }

    /** The episode page's fields carry no @Inject; they are set here as its injector would. */
    public void injectEpisodeDetailsActivity(EpisodeDetailsActivity instance) {
        instance.sessionManager = adManager;
        instance.adLoader = new RewardedAdsManager();
        instance.settings = settingsStore;
        instance.episodeService = apiService();
        instance.vpnDetector = new VpnDetector(application, new VpnDetectionConfig());
        instance.profileManager = userSessionStore;
    }

    /** The player: what its lists (genres, seasons, episodes, "watch with ad") read; its anime source as MediaListFragment's. */
    public void injectEasyPlexMainPlayer(EasyPlexMainPlayer instance) {
        // A separate instance with its own Cache, not the one a MediaListFragment holds.
        AnimeRepository2 animes = RepositoryFactory2.create(apiInterface(), new Cache(), database().animesDao());
        ApiClientMembersInjector.injectApi(animes, apiInterface());
        ApiClientMembersInjector.injectSettingsStore(animes, settingsStore);
        ApiClientMembersInjector.injectAdManager(animes, adManager);
        PlayerFieldInjector.setConfigHolder(instance, settingsStore);
        PlayerFieldInjector.setApiInterface(instance, apiInterface());
        instance.settingsManager = settingsStore;
        instance.menuHandler = adManager;
        instance.tokenManager = userSessionStore;
        instance.mediaRepository = apiService();
        instance.deviceManager = animes;
        instance.rewardHelper = new InterstitialAdsManager();
        PlayerFieldInjector.setSheetController(instance, new PlayerViewModel2());
        // The shared watch-history repository, the same instance the home and detail screens get.
        instance.historyRepository = watchHistoryRepository();
    }
}
