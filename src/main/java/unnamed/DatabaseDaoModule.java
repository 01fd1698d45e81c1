/*
 * Gets the history source for the given database from Settings2; a null result fails the
 * Preconditions null check.
 */
package unnamed;

import com.seldetia.data.local.EasyPlexDatabase;

public abstract class DatabaseDaoModule implements dagger.internal.Provider {
    public static HistorySource provideDao(EasyPlexDatabase easyPlexDatabase) {
        return (HistorySource) dagger.internal.Preconditions.checkNotNull(Settings2.provideHistorySource(easyPlexDatabase));
    }
}
