/*
 * Builds a History row for a movie or an episode from the banner's Media and Episode data. The
 * shared save step then adds the viewer's profile and main-account ids and hands the row to
 * ApiService.addHistory in a Completable on the io scheduler. Calls return at once, and a failed
 * write is only logged.
 */
package unnamed;

import com.seldetia.data.local.entity.History;
import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.episode.Episode;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Writes the continue-watching entry (Room table history) when the featured banner starts a movie
 * or an episode. The write runs on io and nothing observes its result.
 */
public final class PlaybackTracker {
    private PlaybackTracker() {
    }

    public static void trackMovie(Media movie, UserSessionStore account, ApiService repository, String genreName,
                                  Cache2 userRepository, SettingsStore settings) {
        History history = new History(movie.getId(), movie.getTmdbId(), movie.getPosterPath(), movie.getTitle(),
                movie.getBackdropPath(), "");
        // Movies are stored with type "0"; episodes take the type their caller passes.
        history.setType("0");
        history.setGenreName(genreName);
        save(history, account, repository);
    }

    public static void trackEpisode(Episode episode, Media serie, UserSessionStore account, ApiService repository,
                                    String genreName, String seasonNumber, String seasonId, String episodeNumber,
                                    String type, Cache2 userRepository, SettingsStore settings) {
        // Season numbers shorter than two characters get a zero pad: season "3", episode 7 named
        // Pilot gives "S03E7 : Pilot". The episode part comes from the Episode, not from
        // episodeNumber.
        String title = (String.valueOf(seasonNumber).length() < 2 ? "S0" : "S") + seasonNumber + "E" + episode.getEpisodeNumber() + " : " + episode.getName();
        // The episode's still image takes the place the movie's poster has, and the row keys on
        // the series id.
        History history = new History(serie.getId(), serie.getTmdbId(), episode.getStillPath(), title,
                serie.getBackdropPath(), "");
        history.setType(type);
        history.setGenreName(genreName);
        history.setSeriesId(serie.getId());
        history.setSeriesTitle(serie.getName());
        history.setSeasonNumber(seasonNumber);
        history.setEpisodeNumber(episodeNumber);
        history.setEpisodeName(episode.getName());
        save(history, account, repository);
    }

    // The profile id is kept only when there is an active profile, the user's id when the main account is chosen.
    private static void save(History history, UserSessionStore account, ApiService repository) {
        if (account != null && account.getProfile().getId() != null) {
            history.setProfileId(String.valueOf(account.getProfile().getId()));
        }
        if (account != null && account.prefs.getBoolean("main_account", false)) {
            history.setUserMainId(account.getUserAuthInfo().getId());
        }
        // The error handler in subscribe logs a failing addHistory, so the failure does not reach
        // RxJava's global error handler.
        Completable.fromAction(() -> repository.addHistory(history))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, error -> Logger7.error(error, "History not saved"));
    }
}
