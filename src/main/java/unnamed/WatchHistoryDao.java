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

    boolean isWatchedForMainAccount(int contentId, int episodeNumber);

    boolean isWatchedForProfile(int contentId, int episodeNumber);

    void insert(History history);

    Flowable observeEpisodes(int id);

    History findEntry(String id, String type, String season);

    History findByNumber(String id, String type, int number);

    History findSeriesEntry(String id, String type, String season);

    void deleteForProfile(int id);

    void deleteForMainAccount(int id);

    Flowable observeById(int id);
}
