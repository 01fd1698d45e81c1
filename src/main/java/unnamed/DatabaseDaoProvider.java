package unnamed;

import com.seldetia.data.local.EasyPlexDatabase;

public abstract class DatabaseDaoProvider implements Provider2 {
    /**
     * Returns the result of Settings2.getDao after checkNotNull, cast to AnimeRepository.
     */
    public static AnimeRepository provideDao(EasyPlexDatabase easyPlexDatabase) {
        return (AnimeRepository) Preconditions3.checkNotNull(Settings2.getDao(easyPlexDatabase));
    }
}
