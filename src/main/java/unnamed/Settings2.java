package unnamed;

import com.seldetia.data.local.EasyPlexDatabase;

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
}
