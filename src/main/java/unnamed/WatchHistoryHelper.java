/*
 * Builds a watch-history row for a played episode from the media's ids and images plus the episode
 * and season details it is given, then hands it to the repository on an RxJava IO thread. The call
 * returns at once, and any failure of the insert is only logged.
 */
package unnamed;

import com.seldetia.data.local.entity.History;
import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.episode.Episode;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Keeps a played episode in the local watch history (Room history table), off the main thread. */
public final class WatchHistoryHelper {
    private WatchHistoryHelper() {
    }

    public static void save(Episode episode, Media media, UserSessionStore userSession, ApiService dataRepository,
            String seasonName, String seasonNumber, String seasonId, String originalTitle, String type,
            Cache2 authSession, SettingsStore settings) {
        // The constructor takes the media id, TMDB id, poster, the passed title and backdrop, with
        // null as its last argument; the episode fields are filled by the setters after it.
        History history = new History(media.getId(), media.getTmdbId(), media.getPosterPath(), originalTitle,
                media.getBackdropPath(), null);
        history.setEpisodeId(episode.getId());
        history.setEpisodeName(episode.getName());
        history.setEpisodeNumber(episode.getEpisodeNumber());
        history.setStillPath(episode.getStillPath());
        history.setSeasonName(seasonName);
        history.setSeasonNumber(seasonNumber);
        // The series id repeats the media id used in the constructor, so the row ties the episode
        // to its series.
        history.setSeriesId(media.getId());
        history.setSeriesTitle(originalTitle);
        history.setImdbId(media.getImdbExternalId());
        // Fire and forget: no Disposable is kept, so the caller cannot wait for or cancel the
        // insert, and errors go to the logger rather than back to the caller.
        Completable.fromAction(() -> dataRepository.addHistory(history))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, error -> Logger7.error(error));
    }
}
