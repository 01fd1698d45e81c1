package unnamed;

import com.seldetia.data.local.EasyPlexDatabase;

public abstract class DatabaseDaoModule implements Provider2 {
    /**
     * Static provider; the history source is derived from the given database instance.
     */
    public static HistorySource provideDao(EasyPlexDatabase easyPlexDatabase) {
        return (HistorySource) Preconditions3.checkNotNull(Settings2.provideHistorySource(easyPlexDatabase));
    }
}
