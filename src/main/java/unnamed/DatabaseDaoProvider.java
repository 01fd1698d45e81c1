/*
 * Returns the AnimeRepository that Settings2.getDao builds from the database, and throws
 * NullPointerException if that call returns null.
 */
package unnamed;

import com.seldetia.data.local.EasyPlexDatabase;

public abstract class DatabaseDaoProvider implements dagger.internal.Provider {
    public static AnimeRepository provideDao(EasyPlexDatabase easyPlexDatabase) {
        return (AnimeRepository) dagger.internal.Preconditions.checkNotNull(Settings2.getDao(easyPlexDatabase));
    }
}
