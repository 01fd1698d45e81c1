/*
 * Static injection helpers for HomeFragment: each method takes the fragment and one value and
 * writes that value straight into one fragment field, with no checks and no other side effects.
 * Calls are independent of one another and can run in any order, but all of them must finish
 * before the fragment reads those fields. Calling a setter again replaces the earlier value, and
 * passing null clears the field. Several field names do not match the types they hold, so the
 * parameter type, not the field name, tells what is stored.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import com.seldetia.data.remote.ApiInterface;

public abstract class HomeFragmentInjector implements Injectable2 {
    /**
     * Overwrites apiService with the given ApiInterface, whatever it held before.
     */
    public static void setApiService(HomeFragment fragment, ApiInterface apiInterface) {
        fragment.apiService = apiInterface;
    }
    /**
     * The sessionRepository field receives a RewardedAdsManager, so code reading that field gets
     * the ad manager, not a session store.
     */
    public static void setSessionRepository(HomeFragment fragment, RewardedAdsManager remoteSessionRepository) {
        fragment.sessionRepository = remoteSessionRepository;
    }
    public static void setConfigStore(HomeFragment fragment, SettingsStore userPreferences) {
        fragment.configStore = userPreferences;
    }
    public static void setDownloadManager(HomeFragment fragment, DownloadManager fileDownloader) {
        fragment.downloadManager = fileDownloader;
    }
    /**
     * Sets the refreshing flag directly. No refresh is started or stopped here; the fragment only
     * sees the new value the next time it reads the field.
     */
    public static void setRefreshing(HomeFragment fragment, boolean refreshing) {
        fragment.refreshing = refreshing;
    }
    /**
     * Fills the preferences field only; the editor and securePreferences are separate fields that
     * need their own calls, even if they come from the same SharedPreferences.
     */
    public static void setPreferences(HomeFragment fragment, SharedPreferences sharedPreferences) {
        fragment.preferences = sharedPreferences;
    }
    public static void setPreferencesEditor(HomeFragment fragment, SharedPreferences.Editor editor) {
        fragment.preferencesEditor = editor;
    }
    public static void setNavigator(HomeFragment fragment, Navigator navigator) {
        fragment.navigator = navigator;
    }
    /**
     * The eventBus field is typed for an AdManager, so whatever event handling the fragment does
     * through it goes to that object.
     */
    public static void setEventBus(HomeFragment fragment, AdManager eventLogger) {
        fragment.eventBus = eventLogger;
    }
    public static void setViewModelFactory(HomeFragment fragment, ViewModelProvider.Factory factory) {
        fragment.viewModelFactory = factory;
    }
    /**
     * The four String fields searchQuery, sortOrder, filterType and language are written as given;
     * no default is put in place of null or empty text.
     */
    public static void setSearchQuery(HomeFragment fragment, String searchQuery) {
        fragment.searchQuery = searchQuery;
    }
    public static void setSortOrder(HomeFragment fragment, String sortOrder) {
        fragment.sortOrder = sortOrder;
    }
    public static void setFilterType(HomeFragment fragment, String filterType) {
        fragment.filterType = filterType;
    }
    public static void setLanguage(HomeFragment fragment, String language) {
        fragment.language = language;
    }
    public static void setPlaybackController(HomeFragment fragment, PlaybackController playbackController) {
        fragment.playbackController = playbackController;
    }
    /**
     * movieSource, adController, downloadTask and seasonList each hold a type unlike their names
     * (AnimeRepository2, ItemState, UserSessionStore, UserAccountRepository), as the parameters
     * show.
     */
    public static void setMovieSource(HomeFragment fragment, AnimeRepository2 animeRepository) {
        fragment.movieSource = animeRepository;
    }
    public static void setAdController(HomeFragment fragment, ItemState itemState) {
        fragment.adController = itemState;
    }
    public static void setDownloadTask(HomeFragment fragment, UserSessionStore userSessionStore) {
        fragment.downloadTask = userSessionStore;
    }
    public static void setSeasonList(HomeFragment fragment, UserAccountRepository userAccountRepository) {
        fragment.seasonList = userAccountRepository;
    }
    public static void setMediaItem(HomeFragment fragment, MediaListAdapter mediaListAdapter) {
        fragment.mediaItem = mediaListAdapter;
    }
    /**
     * The URL setters store their text as given, without any check or normalising of the form.
     */
    public static void setBaseUrl(HomeFragment fragment, String baseUrl) {
        fragment.baseUrl = baseUrl;
    }
    public static void setImageUrl(HomeFragment fragment, String imageUrl) {
        fragment.imageUrl = imageUrl;
    }
    public static void setTrailerUrl(HomeFragment fragment, String trailerUrl) {
        fragment.trailerUrl = trailerUrl;
    }
    public static void setBackdropUrl(HomeFragment fragment, String backdropUrl) {
        fragment.backdropUrl = backdropUrl;
    }
    public static void setOverview(HomeFragment fragment, String overview) {
        fragment.overview = overview;
    }
    public static void setReleaseDate(HomeFragment fragment, String releaseDate) {
        fragment.releaseDate = releaseDate;
    }
    /**
     * castList, ratingState, watchlistState, userProfile, settings and themeState likewise hold
     * DeviceIdProvider, Cache2, CastDialogs, LanguageAdapter, ApiService and DetailsViewModel.
     */
    public static void setCastList(HomeFragment fragment, DeviceIdProvider deviceIdManager) {
        fragment.castList = deviceIdManager;
    }
    public static void setRatingState(HomeFragment fragment, Cache2 cache) {
        fragment.ratingState = cache;
    }
    public static void setWatchlistState(HomeFragment fragment, CastDialogs castDialogs) {
        fragment.watchlistState = castDialogs;
    }
    public static void setFavorite(HomeFragment fragment, boolean favorite) {
        fragment.favorite = favorite;
    }
    public static void setSubscriptionState(HomeFragment fragment, SubscriptionState subscriptionState) {
        fragment.subscriptionState = subscriptionState;
    }
    public static void setUserProfile(HomeFragment fragment, LanguageAdapter languageAdapter) {
        fragment.userProfile = languageAdapter;
    }
    public static void setNotificationState(HomeFragment fragment, NotificationState notificationState) {
        fragment.notificationState = notificationState;
    }
    public static void setSettings(HomeFragment fragment, ApiService apiService) {
        fragment.settings = apiService;
    }
    public static void setThemeState(HomeFragment fragment, DetailsViewModel detailsViewModel) {
        fragment.themeState = detailsViewModel;
    }
    /**
     * A second SharedPreferences slot kept apart from preferences; the two setters never touch
     * each other's field.
     */
    public static void setSecurePreferences(HomeFragment fragment, SharedPreferences sharedPreferences) {
        fragment.securePreferences = sharedPreferences;
    }
}
