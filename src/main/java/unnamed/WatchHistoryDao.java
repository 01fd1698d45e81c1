package unnamed;

import androidx.lifecycle.LiveData;

import com.seldetia.data.local.entity.History;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Local watch history: one row per watched item, kept apart for the main account and the active
 * profile.
 */
public interface WatchHistoryDao {
    LiveData observeByIdAndType(int id, String type);

    boolean isWatchedForMainAccount(int id, int userMainId);

    boolean isWatchedForProfile(int id, int profileId);

    void insert(History history);

    Flowable observeEpisodes(int serieId);

    History findEntry(String id, String type, String profileId);

    History findByNumber(String id, String type, int userMainId);

    History findSeriesEntry(String serieId, String type, String profileId);

    void deleteForProfile(int profileId);

    void deleteForMainAccount(int userMainId);

    Flowable observeById(int id);
}
