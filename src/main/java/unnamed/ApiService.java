/*
 * Gathers the app's remote calls and local storage behind one object. Network methods return
 * RxJava observables from four ApiInterface fields, and database methods forward to the DAOs
 * passed to the constructor. Detail, episode, stream, suggested and home calls go through
 * cachedRequest, which keeps one shared observable per string key in responseCache until its time
 * limit passes; refreshMovie and the stream-detail methods remove keys so the next call refetches.
 * Watched-episode state goes to preferences when no user token is present and to the server
 * otherwise. settingsProvider, socialApi, subtitleApi and accountProvider are not set by the
 * constructor and must be assigned before the methods that read them run.
 */
package unnamed;

import android.content.SharedPreferences;

import com.seldetia.EasyPlexApp;
import com.seldetia.data.local.entity.Animes;
import com.seldetia.data.local.entity.Download;
import com.seldetia.data.local.entity.History;
import com.seldetia.data.local.entity.Media;
import com.seldetia.data.local.entity.Series;
import com.seldetia.data.local.entity.Stream;
import com.seldetia.data.model.comments.CommentTargetType;
import com.seldetia.data.model.watchhistory.ContentType;
import com.seldetia.data.model.watchhistory.WatchProgressRequest;
import com.seldetia.data.model.watchhistory.WatchedEpisodesResponse;
import com.seldetia.data.remote.ApiInterface;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.rxjava3.core.Flowable;
import retrofit2.HttpException;
import retrofit2.Call;
import retrofit2.Callback;
import io.reactivex.rxjava3.core.Observable;
import retrofit2.Response;

/**
 * Central API gateway — with lightweight in-memory response caching.
 *
 * <p>Cache strategy:
 * <ul>
 *   <li>Streams, next episode       — 60 s</li>
 *   <li>Episodes, metadata          — 5 min</li>
 *   <li>Home, suggested             — 2 min</li>
 * </ul>
 *
 * Uses {@link ConcurrentHashMap} for thread-safe reads/writes from any thread.
 */
public class ApiService {

    // ------------------------------------------------------------------
    // Daos
    // ------------------------------------------------------------------
    public final MovieDao movieDao;
    public final MediaDao mediaDao;
    public final WatchHistoryDao historyDao;
    public final StreamDao streamDao;
    public final SeriesActions seriesDao;
    public final AnimeRepository animeDao;
    public final HistorySource searchHistoryDao;
    public final LocalEntryDao localEntryDao;

    // ------------------------------------------------------------------
    // Networks
    // ------------------------------------------------------------------
    public final ApiInterface tmdbApi;
    public ApiInterface mobileApi;

    // ------------------------------------------------------------------
    // In-memory cache  (thread-safe, TTL-based)
    // ------------------------------------------------------------------

    /** Receives a loaded list, or the error message of a failed load. */
    public interface ResultCallback {
        void onResult(List list);

        void onError(String message);
    }

    /** Receives the new state of a toggled value (a favourite), or the error message. */
    public interface ChangeListener {
        void onChanged(boolean value);

        void onError(String message);
    }

    /** Cache entry: stores an observable plus the epoch-ms when it was created. */
    public static final class CacheEntry {
        public final Observable data;
        /**
         * Set when the entry is created, before any response arrives, so the age cachedRequest
         * checks counts from when the request was built, not from when it was answered.
         */
        public final long timestamp;
        public CacheEntry(Observable data, long timestamp) {
            this.data = data;
            this.timestamp = timestamp;
        }
    }

    /**
     * Keys are strings each caller builds from a prefix, the ids and a settings or API value, such
     * as "movie:42:k". An entry is replaced on a stale lookup, or removed on error or by a refresh
     * method; nothing removes it on a timer.
     */
    public final Map<String, CacheEntry> responseCache = new ConcurrentHashMap<>();
    public final MemoryCache memoryCache = new MemoryCache();
    /**
     * Holds the reels session id, the locally saved watched flags and the "main_account" flag that
     * picks which history store is used.
     */
    public SharedPreferences preferences;
    public ApiInterface subtitleApi;
    /**
     * Left null by the constructor. Methods that call loadSettings() on it throw
     * NullPointerException until it is assigned, and the source factories pass on whatever value
     * it holds at call time.
     */
    public SettingsStore settingsProvider;
    public ApiInterface socialApi;
    /**
     * May stay null: isLoggedIn and getReels check for that and then treat the user as logged out.
     * The watched-state methods only build a DeviceIdProvider after isLoggedIn has passed.
     */
    public AdManager accountProvider;
    public Cache2 accountCache;

    /**
     * Assigns the DAOs, tmdbApi, mobileApi and preferences; the other fields keep their defaults
     * until they are set from outside.
     */
    public ApiService(MovieDao movieDao, MediaDao mediaDao,
                              ApiInterface tmdbApi,
                              ApiInterface mobileApi,
                              WatchHistoryDao historyDao,
                              StreamDao streamDao,
                              SeriesActions seriesDao, AnimeRepository animeDao,
                              HistorySource searchHistoryDao,
                              SharedPreferences preferences,
                              LocalEntryDao localEntryDao) {
        this.movieDao = movieDao;
        this.mediaDao = mediaDao;
        this.tmdbApi = tmdbApi;
        this.mobileApi = mobileApi;
        this.historyDao = historyDao;
        this.streamDao = streamDao;
        this.seriesDao = seriesDao;
        this.animeDao = animeDao;
        this.searchHistoryDao = searchHistoryDao;
        this.preferences = preferences;
        this.localEntryDao = localEntryDao;
    }

    public androidx.lifecycle.LiveData observeMediaState(int id) {
        return mediaDao.observeById(id);
    }

    // ------------------------------------------------------------------
    // Generic cache check / store
    // ------------------------------------------------------------------

    /**
     * Returns a cached {@link Observable} if one exists and is within {@code ttlMs},
     * otherwise calls {@code request} and caches the result.
     *
     * @param key   Unique cache key.
     * @param request Live network call executed on cache miss.
     * @param ttlMs   Maximum age in milliseconds before treating as stale.
     * @return The cached or freshly-fetched observable.
     */
    public final Observable cachedRequest(String key, Observable request, long ttlMs) {
        // Callers build the request before calling, so on a cache hit that new observable is
        // dropped without being subscribed. Nothing is sent until someone subscribes to what this
        // method returns.
        long now = System.currentTimeMillis();
        CacheEntry entry = responseCache.get(key);

        // The comparison is strict. With ttlMs 60_000 and an entry stamped at 1_000, a call at
        // 60_999 (age 59_999) gets the cached observable, while a call at 61_000 (age 60_000)
        // builds a new one.
        if (entry != null && (now - entry.timestamp) < ttlMs) {
            return entry.data;
        }

        // Evict on error so the next call is not served a failed cache entry.
        Observable result = request
                .doOnError(e -> responseCache.remove(key))
                .cache();

        // cache() makes every subscriber of this entry share one upstream subscription, and later
        // subscribers get the replayed result, so one request serves all callers within the limit.
        // The entry is stored before anyone subscribes, so a request still in flight is shared
        // too. Two callers that miss at the same moment each store their own entry, and the later
        // put wins.
        responseCache.put(key, new CacheEntry(result, now));
        return result;
    }

    // ------------------------------------------------------------------
    // Streaming genres
    // ------------------------------------------------------------------

    /** Fetch streaming genres. */
    public Observable getStreamingGenres() {
        // Reads getApiKey() rather than getCue(), and the result is not stored in responseCache.
        String apiKey = settingsProvider.loadSettings().getApiKey();
        return tmdbApi.getStreamingGenresList(apiKey);
    }

    public Observable getAnimesByGenre(int genreId, String token, int page) {
        return tmdbApi.getAnimesGenreByID(genreId, token, page);
    }

    /** The streaming library's channels for the player's stream-genre pick (the backend lists them as one). */
    public Observable getStreamsByGenre(int genreId, String token) {
        return tmdbApi.getStreamingGenresList(token);
    }

    /** Fetch streaming detail, dropping any cached stream entries first. */
    public Observable fetchStreamDetail(String streamId, String apiKey) {
        // Both keys are removed when this method is called, whether or not they are present, not
        // when the returned observable is subscribed.
        responseCache.remove("streaming_stream:" + streamId + ":" + apiKey);
        responseCache.remove("stream:" + streamId + ":" + apiKey);
        return tmdbApi.getStreamDetail(streamId, apiKey);
    }

    /** Fetch streaming detail, dropping any cached stream entries first. */
    public Observable fetchStreamDetailAlt(String streamId, String a) {
        responseCache.remove("stream:" + streamId + ":" + a);
        responseCache.remove("streaming_stream:" + streamId + ":" + a);
        return tmdbApi.getStreamDetail(streamId, a);
    }

    /** Fetch streaming detail, dropping any cached stream entries first. */
    public Observable fetchStreamDetailBackup(String streamId, String a) {
        responseCache.remove("stream:" + streamId + ":" + a);
        responseCache.remove("streaming_stream:" + streamId + ":" + a);
        return tmdbApi.getStreamDetail(streamId, a);
    }

    public androidx.lifecycle.LiveData observeHistoryEntry(int id, String type) {
        return historyDao.observeByIdAndType(id, type);
    }

    /** Fetch reviews / comments for a content item. */
    public Observable getComments(CommentTargetType type, int targetId, String token) {
        return tmdbApi.getComments(type.getApiValue(), targetId, token, 1, 1, 0);
    }

    public Observable getSuggestions(String type, String name, String token) {
        return tmdbApi.suggest(type, name, token);
    }

    public Observable getCommentsWithFallback(CommentTargetType type, int targetId, String accessToken) {
        Observable publicComments = tmdbApi.getComments(type.getApiValue(), targetId, accessToken, 50, 0, 0);

        // Without a logged-in user only the public request is returned and socialApi is never
        // touched; with one, socialApi must be set.
        if (!isLoggedIn()) {
            return publicComments;
        }

        return socialApi.getComments(type.getApiValue(), targetId, accessToken, 50,0, 1)
                .onErrorResumeNext(throwable -> {
                    // Only HTTP errors can fall back. A 401 or 403 switches to publicComments,
                    // while any other status, such as 500, or a non-HTTP error such as a network
                    // exception goes on to the subscriber unchanged.
                    if (throwable instanceof HttpException) {
                        int code = ((HttpException) throwable).code();
                        if (code == 401 || code == 403) {
                            Logger7.warn(throwable,
                                    "Authenticated comments request failed, falling back to public comments");
                            // publicComments was built before the login check, so this fallback
                            // reuses that observable object instead of creating another.
                            return publicComments;
                        }
                    }
                    return Observable.error(throwable);
                });
    }

    /** Suggested movies, cached for 2 min. */
    public Observable getMovieSuggested() {
        // The key is "suggested:" plus the getCue() value, so a changed value starts a fresh
        // entry; 120_000 ms is the two-minute limit.
        String apiKey = settingsProvider.loadSettings().getCue();
        String cacheKey = "suggested:" + apiKey;
        return cachedRequest(cacheKey,
                this.tmdbApi.getMovieSuggested(apiKey),
                120_000);
    }

    public Observable getUpcomingMovies() {
        String apiKey = settingsProvider.loadSettings().getApiKey();
        return this.tmdbApi.getUpcomingMovies(apiKey);
    }

    public Observable getEpisodes(String id) {
        String apiKey = settingsProvider.loadSettings().getCue();
        String cacheKey = "episodes:" + id + ":" + apiKey;
        // Example: id "7" with cue value "c" gives the key "episodes:7:c", held for 300_000 ms
        // (five minutes).
        return cachedRequest(cacheKey,
                this.tmdbApi.getEpisodeById(id, apiKey),
                300_000);
    }

    public Observable getRandomMovie() {
        String apiKey = settingsProvider.loadSettings().getApiKey();
        return tmdbApi.getMoviRandomMovie(apiKey);
    }

    public Observable getGenreNames() {
        String apiKey = settingsProvider.loadSettings().getApiKey();
        return tmdbApi.getGenreName(apiKey);
    }

    public Observable getUpcomingMovieDetail(int id, String a) {
        return this.tmdbApi.getUpcomingMovieDetail(id, a);
    }

    public Observable getMovieCast(String id, String a) {
        return this.tmdbApi.getMovieCastById(id, a);
    }

    public Observable searchMulti(String query, String apiKey) {
        return mobileApi.searchMulti(query, apiKey,"en");
    }

    public Observable getExternalId(String id, String type) {
        String apiKey = settingsProvider.loadSettings().getTmdbApiKey();
        // The match is exact and case-sensitive: only "movie" takes the movie branch. "tv",
        // "MOVIE" or any other value goes to the series lookup, and a null type throws
        // NullPointerException.
        if (type.equals("movie")) {
            return this.mobileApi.getMovExternalID(id, apiKey);
        } else {
            return this.mobileApi.getSerieExternalID(id, apiKey);
        }
    }

    public Observable getMovieCredits(int id) {
        String apiKey = settingsProvider.loadSettings().getTmdbApiKey();
        return this.mobileApi.getMovieCredits(id, apiKey);
    }

    public Observable getMovieCreditsSocials(int id) {
        String apiKey = settingsProvider.loadSettings().getTmdbApiKey();
        return this.mobileApi.getMovieCreditsSocials(id, apiKey);
    }

    public Observable getSerieCredits(int id) {
        String apiKey = settingsProvider.loadSettings().getTmdbApiKey();
        return this.mobileApi.getSerieCredits(id, apiKey);
    }

    public Observable getSerieExternalId(String id) {
        String apiKey = settingsProvider.loadSettings().getTmdbApiKey();
        return this.mobileApi.getSerieExternalID(id, apiKey);
    }

    public Observable getNextEpisode(String id, String t, String apiKey) {
        // t is part of the key, so a series and an anime sharing an id get separate entries. For
        // example, id "42" with t "1" and key k gives "next_episode:1:42:k". Only t equal to "1"
        // selects the series endpoint; any other value selects the anime one, and a null t throws.
        String cacheKey = "next_episode:" + t + ":" + id + ":" + apiKey;
        return cachedRequest(cacheKey,
                t.equals("1") ? this.tmdbApi.getNextSerieEpisode(id, apiKey) : this.tmdbApi.getNextAnimeEpisode(id, apiKey),
                60_000);
    }


    public Observable getMovieByTmdb(String id, String a) {
        // This is the same key format refreshMovie removes, which makes the next call here build a
        // new request.
        String cacheKey = "movie:" + id + ":" + a;
        return cachedRequest(cacheKey,
                this.tmdbApi.getMovieByTmdb(id, a),
                300_000);
    }

    public Observable getLibraryFilters() {
        return tmdbApi.getLibraryFilterOptions();
    }

    /** Stream episode full metadata. */
    public Observable getEpisodeDetails(String id, String t, String a) {
        // With t other than "1" this fetches the same anime episode as getAnimeEpisodeDetails, but
        // under an "episode:" key, so the two methods keep separate cache entries.
        String cacheKey = "episode:" + t + ":" + id + ":" + a;
        return cachedRequest(cacheKey,
                t.equals("1") ? this.tmdbApi.getSerieEpisodeDetails(id, a) : this.tmdbApi.getAnimeEpisodeDetails(id, a),
                300_000); // 5 min TTL
    }

    public Observable getEpisodeSubtitle(String id, String a) {
        return this.tmdbApi.getEpisodeSubstitle(id, a);
    }

    public Observable getAnimeEpisodeDetails(String id, String a) {
        String cacheKey = "anime_episode:" + id + ":" + a;
        return cachedRequest(cacheKey,
                this.tmdbApi.getAnimeEpisodeDetails(id, a),
                300_000); // 5 min TTL
    }

    public Observable getEpisodeSubtitleAnime(String id, String a) {
        return this.tmdbApi.getEpisodeSubstitleAnime(id, a);
    }

    public Observable getMediaCollections() {
        String apiKey = settingsProvider.loadSettings().getApiKey();
        return this.tmdbApi.getMediaByCollections(apiKey);
    }

    public Observable getNetworks() {
        String apiKey = settingsProvider.loadSettings().getApiKey();
        return this.tmdbApi.getNetworksLib(apiKey);
    }

    public Observable getLanguageLibrary() {
        String apiKey = settingsProvider.loadSettings().getApiKey();
        return this.tmdbApi.getLangNameLibrary(apiKey);
    }

    public Observable getRelatedMovies(int a, String token) {
        return tmdbApi.getRelatedsMovies(a, token);
    }

    public Observable getRelatedSeries(int a, String token) {
        return tmdbApi.getRelatedsSeries(a, token);
    }

    public Observable getRelatedStreaming(int a, String token) {
        return tmdbApi.getRelatedsStreaming(a, token);
    }

    public Observable getRelatedAnimes(int a, String token) {
        return tmdbApi.getRelatedsAnimes(a, token);
    }

    public Observable getSerieById(String ids) {
        String apiKey = settingsProvider.loadSettings().getCue();
        String cacheKey = "serie:" + ids + ":" + apiKey;
        return cachedRequest(cacheKey,
                this.tmdbApi.getSerieById(ids, apiKey),
                300_000); // 5 min TTL
    }

    public Observable getStreamById(int ids, String apiKey) {
        return this.tmdbApi.getStreamById(ids, apiKey);
    }

    public Observable getAnimeById(String ids) {
        String apiKey = settingsProvider.loadSettings().getCue();
        String cacheKey = "anime:" + ids + ":" + apiKey;
        return cachedRequest(cacheKey,
                this.tmdbApi.getAnimeById(ids, apiKey),
                300_000); // 5 min TTL
    }

    public Observable getMovieSubsByImdb(String imdb) {
        // Strips one leading "tt" only: "tt123" becomes "123", while "123" is sent unchanged. A
        // null id throws.
        if (imdb.startsWith("tt"))
            imdb = imdb.substring(2);
        return subtitleApi.getMovieSubsByImdb(imdb);
    }

    public Observable getEpisodeSubsByImdb(String lang, String imdb, String episodeId) {
        if (imdb.startsWith("tt"))
            imdb = imdb.substring(2);
        return subtitleApi.getEpisodeSubsByImdb(lang, imdb, episodeId);
    }

    public Observable getGenreById(int id, String a, int page) {
        return this.tmdbApi.getGenreByIDPlayer(id, a, page);
    }

    public Observable getSeriesGenreById(int id, String a, int page) {
        return this.tmdbApi.getSeriesGenreByIDPlayer(id, a, page);
    }

    public Observable getAnimeEpisodes(String id) {
        String apiKey = settingsProvider.loadSettings().getCue();
        String cacheKey = "anime_episodes:" + id + ":" + apiKey;
        return cachedRequest(cacheKey,
                this.tmdbApi.getEpisodeAnimeById(id, apiKey),
                300_000);
    }

    public Observable getAnimeStream(String id, String a) {
        String cacheKey = "anime_stream:" + id + ":" + a;
        return cachedRequest(cacheKey,
                this.tmdbApi.getAnimeStream(id, a),
                60_000); // 60 s TTL
    }

    public Observable getHomeContent() {
        String apiKey = settingsProvider.loadSettings().getCue();
        String cacheKey = "home:" + apiKey;
        return cachedRequest(cacheKey,
                this.tmdbApi.getMobileContent(apiKey),
                120_000); // 2 min TTL
    }

    public Observable getSerieStream(String id, String a) {
        String cacheKey = "serie_stream:" + id + ":" + a;
        return cachedRequest(cacheKey,
                this.tmdbApi.getSerieStream(id, a),
                60_000); // 60 s TTL
    }

    public Observable searchContent(String query, String apiKey) {
        return this.tmdbApi.getSearch(query, apiKey, 20, 1);
    }

    public Observable report(String token, String title, String message) {
        return this.tmdbApi.report(token, title, message);
    }

    public interface WatchedStateCallback {
        void onChanged(boolean watched);
        void onError(String message);
    }

    public interface WatchedEpisodesCallback {
        void onError(String message);
        void onResult(List episodeIds);
    }

    private static final String KEY_REELS_FEED_SESSION = "reels_feed_session";

    public Observable getReels(int page, String a) {
        String token = null;
        if (accountProvider != null && accountProvider.getUser() != null) {
            token = accountProvider.getUser().getAccessToken();
        }
        // The header is null unless a user exists with a non-blank token. For example, token "abc"
        // gives "Bearer abc", while "  " or null gives null.
        String authHeader = (token != null && !token.trim().isEmpty()) ? "Bearer " + token : null;
        // getReelsSession may create and store a session id the first time it is called.
        return this.tmdbApi.getReels(authHeader, page, getReelsSession(), a);
    }

    public Observable reactToComment(int id,String reaction) {
        return this.socialApi.reactToComment(id,reaction);
    }

    public Observable removeCommentReaction(int id) {
        return this.socialApi.removeCommentReaction(id);
    }

    public Observable toggleReelLike(int reelId) {
        return this.socialApi.toggleReelLike(reelId);
    }

    public Observable recordReelView(int reelId, int duration, boolean completed) {
        // Uses the same stored session id as getReels, so feed requests and view records carry one
        // session value.
        ReelViewRequest request = new ReelViewRequest(duration, completed, getReelsSession());
        return this.socialApi.recordReelView(
                reelId, request);
    }

    public Observable addComment(CommentTargetType type, String id, String comment) {
        return this.socialApi.addComment(type.getApiValue(), id, comment);
    }

    public Observable deleteComment(String id) {
        return this.socialApi.deleteComment(id);
    }

    /**
     * Returns the stored reels feed session id, creating and storing a new
     * random one when none is present.
     */
    public final String getReelsSession() {
        // A stored null or blank value is treated as absent.
        String session = preferences.getString(KEY_REELS_FEED_SESSION, null);
        if (session != null && !session.trim().isEmpty()) return session;

        // Yields a random UUID without hyphens, 32 hex characters. apply() writes to disk in the
        // background but updates the in-memory preferences at once, so the next call reads this
        // value back.
        session = UUID.randomUUID().toString().replace("-", "");
        preferences.edit().putString(KEY_REELS_FEED_SESSION, session).apply();
        return session;
    }

    /** Reads from the main-account store when "main_account" is set, otherwise from the profile store. */
    public boolean isEpisodeWatched(int contentId, int episodeNumber) {
        // The flag defaults to false, so unless it is set the profile store answers.
        if (preferences.getBoolean("main_account", false)) {
            return this.historyDao.isWatchedForMainAccount(contentId, episodeNumber);
        }
        return this.historyDao.isWatchedForProfile(contentId, episodeNumber);
    }

    public void saveWatchedState(ContentType contentType, int contentId,
                                 int episodeNumber, Integer seasonNumber,
                                 boolean watched, WatchedStateCallback callback) {
        // Without a logged-in user the state is kept only in preferences under watchedKey. The
        // callback then runs synchronously on the caller's thread before this method returns.
        if (!isLoggedIn()) {
            preferences.edit()
                    .putBoolean(watchedKey(contentType, contentId, episodeNumber), watched)
                    .apply();
            if (callback != null) callback.onChanged(watched);
            return;
        }
        // Built on each call from the app context and accountProvider; it supplies both the device
        // id and the auth header.
        DeviceIdProvider deviceIdProvider = new DeviceIdProvider(
                EasyPlexApp.getAppContext(),
                accountProvider
        );

        // Watched maps to progress 100 of 100 and unwatched to 0 of 100; seasonNumber may be null.
        WatchProgressRequest request = new WatchProgressRequest(
                contentType.getApiValue(),
                contentId,
                seasonNumber,
                episodeNumber,
                watched ? 100 : 0,
                100,
                deviceIdProvider.getDeviceId()
        );

        // enqueue returns at once, and on Android Retrofit runs these callbacks on the main thread
        // by default. This server path never writes the local preference key.
        tmdbApi.saveProgress(request, deviceIdProvider.getAuthHeader()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                if (callback != null) callback.onError("Network error: " + t.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Any non-2xx status ends in onError with the HTTP reason phrase, while a network
                // failure carries the exception message.
                if (response.isSuccessful()) {
                    if (callback != null) callback.onChanged(watched);
                } else if (callback != null) {
                    callback.onError("Failed to save watched state: " + response.message());
                }
            }
        });
    }

    public void fetchWatchedEpisodes(
            ContentType contentType,
            int contentId,
            Integer seasonNumber,
            WatchedEpisodesCallback callback
    ) {
        // Logged-out users get an empty list; the preference keys written by saveWatchedState are
        // not read here.
        if (!isLoggedIn()) {
            if (callback != null) callback.onResult(Collections.emptyList());
            return;
        }
        DeviceIdProvider deviceIdProvider = new DeviceIdProvider(
                EasyPlexApp.getAppContext(),
                accountProvider
        );

        tmdbApi.getWatchedEpisodes(
                contentType.getApiValue(),
                contentId,
                deviceIdProvider.getDeviceId(),
                seasonNumber,
                deviceIdProvider.getAuthHeader()
        ).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                if (callback != null) callback.onError("Network error: " + t.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A null callback still sends the request, and its response is then ignored.
                if (callback == null) {
                } else if (response.isSuccessful() && response.body() != null) {
                    callback.onResult(((WatchedEpisodesResponse) response.body()).getWatchedEpisodeIds());
                } else {
                    // Reached for non-2xx responses and for a 2xx response whose body is null.
                    callback.onError("Failed to load watched episodes: "
                            + response.message());
                }
            }
        });
    }

    public final boolean isLoggedIn() {
        // The user is fetched up to three times. The check needs a token that is non-null and not
        // only whitespace, so "  " counts as logged out.
        return accountProvider != null
                && accountProvider.getUser() != null
                && accountProvider.getUser().getAccessToken() != null
                && !accountProvider.getUser().getAccessToken().trim().isEmpty();
    }

    public final String watchedKey(ContentType contentType, int contentId, int episodeNumber) {
        // For a content type whose api value is v, id 42 and episode 3 this gives
        // "episode_watched_v_42_3". The season is not in the key, so equal episode numbers in
        // different seasons share one key.
        return "episode_watched_" + contentType.getApiValue() + "_" + contentId + "_" + episodeNumber;
    }

    public Observable refreshMovie(String id, String a) {
        String cacheKey = "movie:" + id + ":" + a;
        // Removes the same key getMovieByTmdb uses, so that method's next call builds a new
        // request; the observable returned here is not stored in the cache.
        this.responseCache.remove(cacheKey);
        return this.socialApi.getMovieByTmdb(id, a);
    }

    // ------------------------------------------------------------------
    // Local database
    // ------------------------------------------------------------------

    public void addMedia(Media movie) {
        movieDao.insert(movie);
    }

    public void removeMedia(Media movie) {
        Logger7.info("Removing %s to database", movie.getTitle());
        movieDao.delete(movie);
    }

    public void addSeries(Series series) {
        seriesDao.addSeries(series);
    }

    public void removeSeries(Series series) {
        Logger7.info("Removing %s to database", series.getTitle());
        seriesDao.removeSeries(series);
    }

    public void addAnime(Animes anime) {
        animeDao.insert(anime);
    }

    public void removeStream(Stream stream) {
        Logger7.info("Removing %s to database", stream.getTitle());
        streamDao.delete(stream);
    }

    public void addStream(Stream stream) {
        streamDao.insert(stream);
    }

    public void removeAnime(Animes anime) {
        Logger7.info("Removing %s to database", anime.getTitle());
        animeDao.delete(anime);
    }

    public void addDownload(Download download) {
        movieDao.insertDownload(download);
    }

    public void addFavorite(LocalEntry entry) {
        localEntryDao.insert(entry);
    }

    public void addHistory(History history) {
        historyDao.insert(history);
    }

    public Flowable observeEpisodeHistory(int id) {
        return historyDao.observeEpisodes(id);
    }

    public History getHistory(String id, String type, String profileId) {
        return historyDao.findEntry(id, type, profileId);
    }

    public History getHistoryEntry(String id, String type, int userMainId) {
        return historyDao.findByNumber(id, type, userMainId);
    }

    public History getSeriesHistory(String serieId, String type, String profileId) {
        return historyDao.findSeriesEntry(serieId, type, profileId);
    }

    public void clearMovies() {
        movieDao.deleteAll();
    }

    public void clearFavoritesList() {
        localEntryDao.deleteAll();
    }

    public void clearAccountHistory(int id) {
        // Uses the same flag as isEpisodeWatched: false or unset clears the profile history, and
        // true clears the main-account history.
        if (!preferences.getBoolean("main_account", false)) {
            historyDao.deleteForProfile(id);
        } else {
            historyDao.deleteForMainAccount(id);
        }
    }

    public boolean isFavoriteMovie(int id) {
        return movieDao.exists(id);
    }

    public boolean isFavoriteStream(int id) {
        return streamDao.exists(id);
    }

    public boolean isFavoriteAnime(int id) {
        return animeDao.isFavorite(id);
    }

    public boolean isFavoriteSeries(int id) {
        return seriesDao.isSaved(id);
    }

    public Flowable observeSeries() {
        return seriesDao.getDataSource();
    }

    public Flowable observeAnimes() {
        return animeDao.getFlow();
    }

    public Flowable observeStreams() {
        return streamDao.getAll();
    }

    public Flowable observeMovies() {
        return movieDao.observeAll();
    }

    public Flowable observeFavoritesList() {
        return localEntryDao.observeAll();
    }

    public Flowable observeHistoryById(int id) {
        return historyDao.observeById(id);
    }

    public void removeFavorite(String id) {
        localEntryDao.deleteById(id);
    }

    public Flowable observeHistoryList() {
        return searchHistoryDao.observeHistory();
    }

    /** Creates a new {@link EpisodeSource}. */
    public EpisodeSource newEpisodeSource(
            String contentId, String initialEpisodeId) {
        // These factories do not read settingsProvider themselves; each new source receives
        // whatever value it holds at call time, including null.
        return new EpisodeSource(contentId, initialEpisodeId, settingsProvider);
    }


    /** Creates a new {@link CastersSourceFactory}: the cast of the title whose id is given. */
    public CastersSourceFactory getCastersSource(String id) {
        return new CastersSourceFactory(settingsProvider, id);
    }

    /** Creates a new {@link SearchSource} for the given query. */
    public SearchSource newSearchSource(String query) {
        return new SearchSource(query, settingsProvider);
    }

    /** Creates a new {@link SeriesSource}. */
    public SeriesSource newSeriesSource(String contentType, MemoryCache memoryCache) {
        // The cache comes from the caller's argument, not from this object's memoryCache field.
        return new SeriesSource(contentType, settingsProvider, memoryCache);
    }

    /** Creates a new {@link ProfilePageSource}. */
    public ProfilePageSource newProfileSource(String profileName) {
        return new ProfilePageSource(profileName, settingsProvider);
    }

    /** Creates a new {@link FavoriteSource}. */
    public FavoriteSource newFavoriteSource(
            String contentType, boolean isAnonymous, boolean isMainAccount) {
        return new FavoriteSource(contentType, settingsProvider, isAnonymous, isMainAccount);
    }

    /** Creates a new {@link WatchlistSource}. */
    public WatchlistSource newWatchlistSource(String contentId) {
        return new WatchlistSource(contentId, settingsProvider);
    }

    /** Creates a new {@link HolderFactory}. */
    public HolderFactory newHistorySource(String contentType) {
        return new HolderFactory(contentType, settingsProvider);
    }

    /** Creates a new {@link CommentsSource}. */
    public CommentsSource newCommentsSource(String contentId, String rateStatus) {
        return new CommentsSource(contentId, settingsProvider, rateStatus);
    }

    /** Creates a new {@link CommentReactionsSource}. */
    public CommentReactionsSource newCommentReactions(String token) {
        return new CommentReactionsSource(token, settingsProvider);
    }

    /** Creates a new {@link ContentReactionsSource}. */
    public ContentReactionsSource newCommentsReactionSource(String token) {
        return new ContentReactionsSource(token, settingsProvider);
    }

    /** Creates a new {@link MediaItemSource}. */
    public MediaItemSource newMediaSource(String id) {
        return new MediaItemSource(id, settingsProvider);
    }

    /** Creates a new {@link LibraryFilterSource}. */
    public LibraryFilterSource newLibraryFilterSource(String genreId) {
        return new LibraryFilterSource(genreId, settingsProvider);
    }

    /** Creates a new {@link GenreKeySourceFactory}: one genre id's titles of the list type given. */
    public GenreKeySourceFactory getGenresByKeySource(String genreId, String type) {
        return new GenreKeySourceFactory(genreId, type, settingsProvider);
    }

    /** Creates a new {@link DownloadSource}. */
    public DownloadSource newDownloadSource(String contentId, String rateStatus) {
        // The only factory here that also receives accountProvider.
        return new DownloadSource(contentId, settingsProvider,
                rateStatus, accountProvider);
    }
}
