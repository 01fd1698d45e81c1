package unnamed;

import android.content.Context;
import android.provider.Settings;

import java.util.function.Supplier;

import com.seldetia.data.local.EasyPlexDatabase;
import com.seldetia.data.remote.ApiInterface;

/**
 * The app module's static providers that the generated factories call (DatabaseDaoProvider,
 * DatabaseDaoModule): the DAOs come from the one Room database.
 */
public final class Settings2 {
    private Settings2() {
    }

    public static AnimeRepository getDao(EasyPlexDatabase database) {
        return database.animesDao();
    }

    public static HistorySource provideHistorySource(EasyPlexDatabase database) {
        return database.searchHistoryDao();
    }

    /** The application context and the API source, set by the app component when it is built. */
    public static Context appContext;
    public static Supplier<ApiInterface> apiSource;

    /** The backend API (ApiServiceModule), from the app component's source. */
    public static ApiInterface provideApiInterface() {
        return apiSource.get();
    }

    /** The device's id (StringProvider): the Android id of the application's context. */
    public static String currentId() {
        String id = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    /** The feature switch ToggleChecker reads; no switch is kept, so it is off. */
    public static boolean isFeatureEnabled() {
        return false;
    }

    /** A value from the store (ProviderModule), made by the given factory. */
    public static StoreValue load(StoreValueFactory factory) {
        return factory.create();
    }
}
