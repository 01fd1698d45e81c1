/*
 * Static setters that each write one package-private field of a MediaListFragment, the field the
 * method name gives, with no checks, so a null argument is stored as it is. They share no state
 * and can be called in any order.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

/** Sets MediaListFragment's @Inject fields (package-private, so the setters live in its package). */
public final class MediaListFragment_MembersInjector implements Injectable2 {
    public static void injectSeriesRepository(MediaListFragment instance, ApiService seriesRepository) {
        instance.seriesRepository = seriesRepository;
    }

    public static void injectAppSettings(MediaListFragment instance, SettingsStore appSettings) {
        instance.appSettings = appSettings;
    }

    public static void injectAnimeRepository(MediaListFragment instance, AnimeRepository2 animeRepository) {
        instance.animeRepository = animeRepository;
    }

    public static void injectUserSession(MediaListFragment instance, AdManager userSession) {
        instance.userSession = userSession;
    }

    public static void injectViewModelFactory(MediaListFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectMediaRepository(MediaListFragment instance, UserAccountRepository mediaRepository) {
        instance.mediaRepository = mediaRepository;
    }
}
