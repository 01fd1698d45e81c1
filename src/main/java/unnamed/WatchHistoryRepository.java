/*
 * Caches watch progress and syncs it with a remote API. Resume lookups are answered first from a
 * static map of single entries keyed by auth scope, content and episode, then from an instance
 * list of continue-watching items tagged with fetch time, profile and limit. getWatchHistory
 * queues misses behind one shared list fetch whose result completePendingRequests or
 * failPendingRequests hands to every waiter. saveProgress writes the map first, skips
 * near-duplicate sends, posts to the server and drops the list so the next read refetches.
 * Removal, migration and deletion also reset the list; the deletion calls empty the map too.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import com.seldetia.data.model.auth.Profile;
import com.seldetia.data.model.auth.UserAuthInfo;
import com.seldetia.data.model.watchhistory.ContentType;
import com.seldetia.data.model.watchhistory.ContinueWatchingResponse;
import com.seldetia.data.model.watchhistory.WatchHistory;
import com.seldetia.data.model.watchhistory.WatchHistoryItem;
import com.seldetia.data.model.watchhistory.WatchProgressRequest;
import com.seldetia.data.model.watchhistory.WatchProgressResponse;
import com.seldetia.data.remote.ApiInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import retrofit2.Call;
import retrofit2.Callback;
import io.reactivex.rxjava3.core.Observer;
import retrofit2.Response;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

public class WatchHistoryRepository {
    public final ApiInterface api;
    public final DeviceIdProvider authSession;
    public final UserAccountRepository authRepository;
    /**
     * A null value makes getProfileId report no profile.
     */
    public final UserSessionStore profileManager;
    /**
     * May be null; getProfileId and isMainAccount check for that before reading the main_account
     * flag.
     */
    public final SharedPreferences preferences;

    /**
     * Cached continue-watching items; null means nothing is cached. Fetches replace it with a
     * fresh copy, and removeFromContinueWatching deletes items from it in place.
     */
    public List continueWatchingList;
    /**
     * Time of the last successful list fetch in milliseconds; clearCache sets 0, which makes
     * isCacheValid false because the elapsed time then far exceeds five minutes.
     */
    public long cacheTimestamp;
    /**
     * Profile the list was fetched for; null stands for a request without a profile and matches a
     * null profile in isCacheValid.
     */
    public Integer cacheProfileId;
    /**
     * Limit the cached list was fetched with. getWatchHistory refetches unless this is at least
     * CACHE_LIMIT, because a list fetched with, say, limit 20 can lack an item that a 200-item
     * list would contain.
     */
    public int cacheLimit;
    /**
     * True while getWatchHistory's shared fetch is outstanding; set under the instance lock and
     * cleared only by completePendingRequests or failPendingRequests.
     */
    public boolean fetchInFlight;
    /**
     * Profile the outstanding shared fetch was started for, so lookups for another profile do not
     * wait on it.
     */
    private Integer fetchProfileId;

    /**
     * Lookups waiting for the shared fetch; guarded by the instance lock and drained all at once
     * when the fetch ends.
     */
    public final List pendingRequests = new ArrayList();

    /**
     * Five minutes, 300000 ms, of list validity.
     */
    private static final long CACHE_DURATION_MS = 5 * 60 * 1000;

    /**
     * Window in which a repeated save for the same key and nearly the same position is dropped.
     */
    private static final long DEBOUNCE_DURATION_MS = 2000;

    /**
     * Item count requested by getWatchHistory's shared fetch, and the smallest cacheLimit it
     * accepts from an existing list.
     */
    private static final int CACHE_LIMIT = 200;

    /**
     * Shared by every instance, so clearDeviceHistory and clearUserHistory remove entries of all
     * profiles and devices. Keys come from cacheKey and values are WatchHistory objects written by
     * cacheLocally.
     */
    public static final Map cache = new ConcurrentHashMap();

    /**
     * Debounce state for saveProgress: key, send time and position of the last request actually
     * sent; the position starts at -1.
     */
    public String lastRequestKey = null;
    public long lastRequestTime = 0;

    public int lastRequestPosition = -1;

    /**
     * Largest position difference still counted as a duplicate inside the debounce window, e.g.
     * 100 then 103 is skipped but 100 then 104 is sent.
     */
    private static final int MIN_POSITION_DELTA = 3;

    /**
     * Result of a single-item lookup; onSuccess receives null when no resumable entry matches.
     */
    public interface WatchHistoryCallback {
        void onSuccess(WatchHistory watchHistory);
        void onError(String error);
    }

    /**
     * Answers from the local progress map, then from the cached list. Otherwise it coalesces
     * concurrent lookups into one fetch of CACHE_LIMIT items; a lookup for another profile than
     * the one being fetched goes through fetchProgress instead. onSuccess may receive null when
     * nothing resumable matches. The callback can run on the caller's thread or on the network
     * callback's thread.
     */
    public void getWatchHistory(ContentType contentType, int contentId,
                                int episodeId, WatchHistoryCallback callback) {
        // Read once so the map key, the cache check, the queued fetch and the stored
        // cacheProfileId all use the same profile.
        Integer profileId = getProfileId();
        WatchHistory cached = (WatchHistory) cache.get(cacheKey(contentType, contentId, episodeId, profileId));
        // isResumable also rejects null, so a missing entry falls through to the list and network
        // paths.
        if (isResumable(cached)) {
            callback.onSuccess(cached);
            return;
        }

        boolean shouldFetch;
        boolean otherProfileFetch = false;
        synchronized (this) {
            // Refetches when the list is older than five minutes or belongs to another profile, is
            // absent, or was fetched by fetchContinueWatching with fewer than CACHE_LIMIT items.
            if (!isCacheValid(profileId) || continueWatchingList == null || cacheLimit < CACHE_LIMIT) {
                // Joining another profile's fetch would answer from that profile's list, so this
                // lookup is served on its own.
                if (fetchInFlight && !Objects.equals(fetchProfileId, profileId)) {
                    otherProfileFetch = true;
                    shouldFetch = false;
                } else {
                    pendingRequests.add(new PendingRequest(contentType, contentId, episodeId, callback));
                    // Only the caller that finds no fetch in flight starts one; later callers just
                    // wait in pendingRequests.
                    shouldFetch = !fetchInFlight;
                    if (shouldFetch) {
                        fetchInFlight = true;
                        fetchProfileId = profileId;
                    }
                }
            } else {
                // The lock is still held while this callback runs.
                callback.onSuccess(findInList(continueWatchingList, contentType, contentId, episodeId));
                return;
            }
        }

        if (otherProfileFetch) {
            fetchProgress(contentType, contentId, episodeId, callback);
            return;
        }

        if (shouldFetch) {
            // The profileId captured before the call is stored with the result, so the list is
            // tagged with the profile the request was made for even if the active profile changes
            // meanwhile.
            api.getContinueWatching(
                    authSession.getDeviceId(),
                    CACHE_LIMIT,
                    profileId,
                    authSession.getAuthHeader()
            ).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    if (response.isSuccessful() && response.body() != null) {
                        List data = ((ContinueWatchingResponse) response.body()).getData();
                        // A null data field becomes an empty list, so waiting lookups get null
                        // instead of failing; the copy keeps the cache apart from the response
                        // object.
                        List cachedList = data != null ? new ArrayList(data) : new ArrayList();
                        // Written under the lock so getWatchHistory's check sees all four fields
                        // updated together.
                        synchronized (WatchHistoryRepository.this) {
                            continueWatchingList = cachedList;
                            cacheTimestamp = System.currentTimeMillis();
                            cacheProfileId = profileId;
                            cacheLimit = CACHE_LIMIT;
                        }
                        // Runs after the lock is released; it clears fetchInFlight so the next
                        // miss can start a new fetch.
                        completePendingRequests(cachedList);
                    } else {
                        // Every waiting lookup gets the same error, and the cache fields keep
                        // their previous values.
                        failPendingRequests("Failed to fetch episode progress: " + response.message());
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    failPendingRequests("Network error: " + t.getMessage());
                }
            });
        }
    }

    /**
     * Asks the server for one item's progress, reading the profile at call time. The callback gets
     * null when the returned entry is not resumable or, as matchesEpisode decides, belongs to
     * other content or another episode. Nothing is written to either cache layer.
     */
    public void fetchProgress(ContentType contentType, int contentId, Integer episodeId,
                              WatchHistoryCallback callback) {
        api.getProgress(contentType.getApiValue(), contentId, episodeId, authSession.getDeviceId(), getProfileId(), authSession.getAuthHeader()).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, Throwable t) {
                callback.onError("Network error: " + t.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && response.body() != null) {
                    WatchHistory history = ((WatchProgressResponse) response.body()).getData();
                    if (!isResumable(history) || !matchesEpisode(history, contentId, episodeId)) {
                        history = null;
                    }
                    callback.onSuccess(history);
                } else {
                    callback.onError("Failed to get progress: " + response.message());
                }
            }
        });
    }

    /**
     * True when the last fetch is under five minutes old and was for the same profile, compared
     * with Objects.equals so two nulls match.
     */
    public final boolean isCacheValid(Integer profileId) {
        return (System.currentTimeMillis() - cacheTimestamp) < CACHE_DURATION_MS
                && Objects.equals(cacheProfileId, profileId);
    }

    /**
     * Accepts entries past position 5 with a positive duration and a percentage strictly between 0
     * and 98; e.g. 50 passes, while 0 or 98 fails.
     */
    public final boolean isResumable(WatchHistory history) {
        return history != null
                && history.getCurrent_position() > 5
                && history.getDuration() > 0
                && history.getProgress_percentage() > 0
                && history.getProgress_percentage() < 98;
    }

    /**
     * True only with an auth header and either no preferences object or the main_account flag set,
     * so null preferences count as the main account.
     */
    public final boolean isMainAccount() {
        return isAuthenticated()
                && (preferences == null || preferences.getBoolean("main_account", false));
    }

    /**
     * Any non-null auth header counts as signed in.
     */
    public final boolean isAuthenticated() {
        return authSession.getAuthHeader() != null;
    }

    /**
     * A null watchable id on the entry or a null requested episode is not held against the entry.
     * The Integer ids are unboxed before comparison, so the checks are numeric.
     */
    public final boolean matchesEpisode(WatchHistory history, int contentId, Integer episodeId) {
        if (history == null) return false;
        if (history.getWatchable_id() != null && history.getWatchable_id() != contentId) return false;
        if (episodeId == null) return true;
        Integer historyEpisodeId = history.getEpisode_id();
        // Falls back to the nested episode's id when the flat episode id is missing; if both are
        // absent the result is false.
        if (historyEpisodeId == null && history.getEpisode() != null) {
            historyEpisodeId = history.getEpisode().getId();
        }
        return episodeId.equals(historyEpisodeId);
    }

    /**
     * Chains two RxJava steps, each subscribed on the io scheduler and observed on the Android
     * main thread: fetching user auth info, then, for each emitted value, asking the server to
     * migrate this device's history to the current profile. Each migrated response clears the list
     * and reports success; an error from either step reports failure with the same prefix. If a
     * step completes without emitting, neither callback method is called.
     */
    public void migrateHistory(MigrationCallback callback) {
        authRepository.fetchUserAuthInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger7.forTag("AuthManager")
                                .info("Started monitoring authentication state");
                    }

                    // Device id and profile id are read when the auth info arrives, not when
                    // migrateHistory was called.
                    public void onAuthInfo(UserAuthInfo info) {

                        authRepository.migrateDeviceHistory(authSession.getDeviceId(), getProfileId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer() {
                                    public void onMigrated(WatchProgressResponse watchProgressResponse) {
                                        // Dropping the list makes the next list read fetch the
                                        // data as it stands after migration.
                                        clearCache();
                                        callback.onSuccess();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        callback.onError("Failed to migrate history: " + e.getMessage());
                                    }

                                    @Override
                                    public void onComplete() {
                                        android.util.Log.d("AuthManager", "Auth monitoring completed");
                                    }

                                    @Override
                                    public void onNext(Object o) {
                                        // Emissions arrive untyped and are cast here; a value of
                                        // another type throws ClassCastException.
                                        onMigrated((WatchProgressResponse) o);
                                    }

                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        Logger7.forTag("AuthManager")
                                                .info("Started monitoring authentication state");
                                    }
                                });
                    }

                    @Override
                    public void onNext(Object o) {
                        // Same untyped-emission cast as in the inner observer, here to
                        // UserAuthInfo.
                        onAuthInfo((UserAuthInfo) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError("Failed to migrate history: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        android.util.Log.d("AuthManager", "Auth monitoring completed");
                    }

                });
    }

    /**
     * Drops the list on both outcomes, so even a failed migration forces the next list read to go
     * to the server. The static progress map keeps its entries.
     */
    public void migrateAndReset(MigrationCallback callback) {
        migrateHistory(new MigrationCallback() {
            @Override
            public void onSuccess() {
                clearCache();
                callback.onSuccess();
            }

            @Override
            public void onError(String error) {
                clearCache();
                callback.onError(error);
            }
        });
    }

    /**
     * Drops only the list; entries in the static progress map stay and still answer
     * getWatchHistory first.
     */
    public void invalidateCache() {
        clearCache();
    }

    /**
     * Clearing first makes fetchContinueWatching skip its cache path. It also removes the
     * fallback, so a failed request reports an error instead of returning older items.
     */
    public void refreshContinueWatching(int limit, ContinueWatchingCallback callback) {
        clearCache();
        fetchContinueWatching(limit, callback);
    }

    /**
     * Removes the item from the cached list before the server answers, so readers stop seeing it
     * at once. The static progress map is not touched.
     */
    public void removeFromContinueWatching(int historyId, ClearCallback callback) {
        boolean removedLocally = continueWatchingList != null
                && continueWatchingList.removeIf((Predicate<WatchHistoryItem>) item ->
                    item.getId() == historyId);

        api.removeFromContinueWatching(
                historyId,
                authSession.getDeviceId(),
                getProfileId(),
                authSession.getAuthHeader()
        ).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    callback.onSuccess();
                } else {

                    // When the server rejects the removal, the list is dropped rather than
                    // restored, so the next read refetches the server's view, which still includes
                    // the item.
                    if (removedLocally && continueWatchingList != null) {
                        clearCache();
                    }
                    callback.onError("Failed to remove from server: " + response.message());
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {

                // A network failure is handled the same way: the local removal is undone by
                // forcing a later refetch.
                if (removedLocally && continueWatchingList != null) {
                    clearCache();
                }
                callback.onError("Network error: " + t.getMessage());
            }
        });
    }

    /**
     * onSuccess receives either the server data as sent, which can be null, or a trimmed copy of
     * the cached list.
     */
    public interface ContinueWatchingCallback {
        void onSuccess(List data);
        void onError(String error);
    }

    public interface ProgressCallback {
        void onSuccess(WatchProgressResponse response);
        void onError(String error);
    }

    public interface MigrationCallback {
        void onSuccess();
        void onError(String error);
    }

    public interface ClearCallback {
        void onSuccess();
        void onError(String error);
    }

    /**
     * Records progress locally, then sends it to the server unless an almost identical save was
     * just sent. A debounced call returns without invoking the callback at all.
     */
    public void saveProgress(ContentType contentType, int contentId,
                             Integer episodeId, int position, int duration,
                             ProgressCallback callback) {
// Anime requires a valid episodeId.
        if (contentType == ContentType.ANIME
                && (episodeId == null || episodeId <= 0 || contentId == episodeId)) {
            // contentId equal to episodeId is also rejected, e.g. content 12 with episode 12;
            // nothing is cached and the debounce state is unchanged.
            Log.w("WatchHistoryRepo", "Blocked save for anime with invalid episodeId/contentId: contentId=" + contentId + " episodeId=" + episodeId);
            if (callback != null) callback.onError("Episode not ready");
            return;
        }
        Integer profileId = getProfileId();
        // The map is written before debouncing, so a skipped send still updates the locally known
        // resume point.
        cacheLocally(contentType, contentId, episodeId, profileId, position, duration);

        // Separates content, episode and profile, with null parts spelled out; e.g. content 42, no
        // episode and no profile give the api value followed by #42#null#profile:main.
        String key = contentType.getApiValue() + "#" + contentId + "#"
                + (episodeId == null ? "null" : episodeId.toString())
                + "#profile:"
                + (profileId == null ? "main" : profileId.toString());
        long nowMs = System.currentTimeMillis();

        // Check and update happen under one lock so two concurrent identical saves cannot both
        // pass as the first. Only the last sent request is remembered, so alternating between two
        // items never debounces.
        synchronized (this) {
            if (key.equals(lastRequestKey)
                    && nowMs - lastRequestTime < DEBOUNCE_DURATION_MS
                    && Math.abs(position - lastRequestPosition) <= MIN_POSITION_DELTA) {
                return; // Skip duplicate request
            }
            lastRequestKey = key;
            lastRequestTime = nowMs;
            lastRequestPosition = position;
        }

        WatchProgressRequest request = new WatchProgressRequest(
                contentType.getApiValue(),
                contentId,
                profileId,
                episodeId,
                position,
                duration,
                authSession.getDeviceId()
        );

        api.saveProgress(request, authSession.getAuthHeader()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Dropping the list forces the next list read to include the saved position;
                    // the map already holds it from cacheLocally.
                    clearCache();
                    callback.onSuccess((WatchProgressResponse) response.body());
                } else {
                    callback.onError("Failed to save progress: " + response.message());
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                callback.onError("Network error: " + t.getMessage());
            }
        });
    }

    /**
     * Delegates to saveProgress and calls onProgressSaved with the same arguments before
     * forwarding a success; errors pass straight through. A debounced save reaches neither
     * callback.
     */
    public void saveProgressWithCache(ContentType contentType, int contentId,
                                      Integer episodeId, int position, int duration,
                                      ProgressCallback callback) {
        saveProgress(contentType, contentId, episodeId, position, duration, new ProgressCallback() {
            @Override
            public void onSuccess(WatchProgressResponse response) {
                onProgressSaved(contentType, contentId, episodeId, position, duration);
                callback.onSuccess(response);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }

    public final void onProgressSaved(ContentType type, int contentId, Integer episodeId,
                                      int position, int duration) {
    }

    /**
     * Scopes entries by identity: profile:5 for a signed-in profile, main for a signed-in user
     * without profile, device: plus the device id when signed out. E.g. signed in, profile 5,
     * content 42, episode 3 gives profile:5, the api value, 42 and 3 joined by colons. Auth state
     * is read at call time, so signing in or out changes which entries are visible.
     */
    public final String cacheKey(ContentType contentType, int contentId, int episodeId, Integer profileId) {
        String authScope = isAuthenticated()
                ? (profileId != null ? "profile:" + profileId : MAIN_ACCOUNT_STRING)
                : "device:" + authSession.getDeviceId();
        return authScope + ":" + contentType.getApiValue() + ":" + contentId + ":" + episodeId;
    }

    /**
     * Stores only entries that would pass isResumable. Calls without an episode are never cached
     * here. The long multiply avoids int overflow on long durations. For example, 3528 of 3600
     * gives 352800 >= 352800, which is 98 percent, so it is skipped and an earlier entry for that
     * episode is removed.
     */
    public final void cacheLocally(ContentType contentType, int contentId, Integer episodeId, Integer profileId,
                                   int position, int duration) {
        if (episodeId == null || episodeId <= 0 || position <= 5 || duration <= 0
                || position >= duration || position * 100L >= duration * 98L) {
            // Only a finished episode, at or past 98 percent, removes an earlier entry; rejections
            // such as position 3 or a missing episode leave any stored entry untouched.
            if (episodeId != null && duration > 0 && position * 100L >= duration * 98L) {
                cache.remove(cacheKey(contentType, contentId, episodeId, profileId));
            }
            return;
        }

        WatchHistory history = new WatchHistory();
        history.setWatchable_id(contentId);
        history.setEpisode_id(episodeId);
        history.setCurrent_position(position);
        history.setDuration(duration);
        // Computed in double, e.g. 1800 of 3600 gives 50.0.
        history.setProgress_percentage(position * 100.0 / duration);
        cache.put(cacheKey(contentType, contentId, episodeId, profileId), history);
    }

    /**
     * Resets only the list fields: timestamp 0 makes isCacheValid false and cacheLimit 0 makes
     * getWatchHistory refetch. The static map and an already sent shared fetch are unaffected, so
     * that fetch still repopulates the list when it returns.
     */
    public void clearCache() {
        continueWatchingList = null;
        cacheTimestamp = 0;
        cacheProfileId = null;
        cacheLimit = 0;
    }

    /**
     * Empties both local layers before the server call and does not restore them if the call
     * fails. The map is shared, so entries of every profile are removed, not only this device's.
     */
    public void clearDeviceHistory(ClearCallback callback) {
        clearCache();
        cache.clear();

        api.deleteAllDeviceHistory(authSession.getDeviceId(), authSession.getAuthHeader())
                .enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        if (response.isSuccessful()) {
                            callback.onSuccess();
                        } else {
                            callback.onError("Failed to delete device history: " +
                                    response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        callback.onError("Network error: " + t.getMessage());
                    }
                });
    }

    /**
     * Requires an auth header; without one it reports an error and leaves all local state
     * untouched.
     */
    public void clearUserHistory(ClearCallback callback) {
        String authHeader = authSession.getAuthHeader();
        if (authHeader == null) {
            callback.onError("User not authenticated");
            return;
        }

        clearCache();
        cache.clear();

        Integer profileId = getProfileId();
        // The flag is true only for the main account with no profile: a signed-in profile 5 sends
        // 5 and false, the main account sends null and true, since getProfileId returns null when
        // main_account is set.
        api.deleteAllUserHistory(profileId, profileId == null && isMainAccount(), authHeader)
                .enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        if (response.isSuccessful()) {
                            callback.onSuccess();
                        } else {
                            callback.onError("Failed to delete user history: " + response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        callback.onError("Network error: " + t.getMessage());
                    }
                });
    }

    /**
     * A queued lookup: what to search for in the fetched list and whom to answer.
     */
    public static final class PendingRequest {
        public final ContentType type;
        public final int contentId;
        public final int episodeId;
        public final WatchHistoryCallback callback;

        public PendingRequest(ContentType type, int contentId, int episodeId, WatchHistoryCallback callback) {
            this.type = type;
            this.contentId = contentId;
            this.episodeId = episodeId;
            this.callback = callback;
        }
    }

    /**
     * Takes and clears the queue under the lock, then calls back outside it, so a callback that
     * calls getWatchHistory again can take the lock and start a fresh fetch.
     */
    public final void failPendingRequests(String message) {
        List requests;
        synchronized (this) {
            requests = new ArrayList(pendingRequests);
            pendingRequests.clear();
            fetchInFlight = false;
        }
        for (PendingRequest request : (List<PendingRequest>) requests) {
            request.callback.onError(message);
        }
    }

    /**
     * Same hand-off as failPendingRequests; each waiter is resolved against the one fetched list
     * with its own type, content and episode.
     */
    public final void completePendingRequests(List data) {
        List requests;
        synchronized (this) {
            requests = new ArrayList(pendingRequests);
            pendingRequests.clear();
            fetchInFlight = false;
        }
        for (PendingRequest request : (List<PendingRequest>) requests) {
            request.callback.onSuccess(findInList(data, request.type, request.contentId, request.episodeId));
        }
    }

    /**
     * Finds the first item whose type, episode id and series or anime id match, and converts it to
     * a WatchHistory. The first match decides: if it is not resumable the result is null even when
     * a later item would qualify.
     */
    public final WatchHistory findInList(List data, ContentType contentType, int contentId, int episodeId) {
        // Every type other than SERIE is searched as anime, compared case-insensitively.
        String type = contentType == ContentType.SERIE ? "serie" : "anime";
        for (WatchHistoryItem item : (List<WatchHistoryItem>) data) {
            if (item == null || !type.equalsIgnoreCase(item.getType())) {
                continue;
            }

            Object episode = item.getEpisode();
            // The Integer id is unboxed before comparison, so equal ids match numerically.
            if (episode == null || item.getEpisode().getId() == null || item.getEpisode().getId() != episodeId) {
                continue;
            }

            String contentIdValue = null;
            if (contentType == ContentType.SERIE && item.getSerie() != null) {
                contentIdValue = item.getSerie().getId();
            } else if (contentType == ContentType.ANIME && item.getAnime() != null) {
                contentIdValue = item.getAnime().getId();
            }
            // Series and anime ids are strings, compared with the decimal form of contentId: 42
            // matches "42" but not "042".
            if (contentIdValue == null || !String.valueOf(contentId).equals(contentIdValue)) {
                continue;
            }

            WatchHistory history = new WatchHistory();
            history.setId(item.getId());
            history.setWatchable_id(contentId);
            history.setEpisode_id(episodeId);
            history.setEpisode(item.getEpisode());
            history.setCurrent_position(item.getCurrent_position());
            history.setDuration(item.getDuration());
            history.setProgress_percentage(item.getProgress_percentage());
            history.setLast_watched_at(item.getLast_watched_at());
            return isResumable(history) ? history : null;
        }
        return null;
    }

    /**
     * Null means no profile: signed out, no profile manager, the main_account flag set, or a
     * missing or non-positive profile id. cacheKey and the save key map null to main.
     */
    public final Integer getProfileId() {
        if (!isAuthenticated() || profileManager == null) return null;
        if (preferences != null && preferences.getBoolean("main_account", false)) return null;
        Profile profile = profileManager.getProfile();
        if (profile == null || profile.getId() == null || profile.getId() <= 0) return null;
        return profile.getId();
    }

    private static final String MAIN_ACCOUNT_STRING = "main";

    /**
     * Returns a new list of the first limit items: limit 20 on 8 items gives 8, a negative limit
     * gives an empty list.
     */
    public final List trimList(List source, int limit) {
        int end = Math.max(0, Math.min(limit, source.size()));
        return new ArrayList(source.subList(0, end));
    }

    /**
     * Serves a valid cached list trimmed to limit, otherwise fetches limit items. The cache path
     * ignores cacheLimit, so a list fetched with limit 10 answers a later request for 20 with at
     * most 10 items.
     */
    public void fetchContinueWatching(int limit, ContinueWatchingCallback callback) {
        Integer profileId = getProfileId();
        if (isCacheValid(profileId) && continueWatchingList != null) {
            callback.onSuccess(trimList(continueWatchingList, limit));
            return;
        }

        api.getContinueWatching(
                authSession.getDeviceId(),
                limit,
                profileId,
                authSession.getAuthHeader()
        ).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && response.body() != null) {
                    List data = ((ContinueWatchingResponse) response.body()).getData();
                    // Stores a copy and the fetch's limit so getWatchHistory can tell whether the
                    // list is long enough; the callback gets the server data itself, which may be
                    // null.
                    continueWatchingList = data != null ? new ArrayList(data) : new ArrayList();
                    cacheTimestamp = System.currentTimeMillis();
                    cacheProfileId = profileId;
                    cacheLimit = limit;
                    callback.onSuccess(data);
                } else if (continueWatchingList != null) {
                    callback.onSuccess(trimList(continueWatchingList, limit));
                } else {
                    callback.onError("Failed to fetch continue watching: " + response.message());
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // The same stale-list fallback applies to network errors.
                if (continueWatchingList != null) {
                    callback.onSuccess(trimList(continueWatchingList, limit));
                } else {
                    callback.onError("Network error: " + t.getMessage());
                }
            }
        });
    }

    /**
     * Zero timestamp and limit mean the first lookup or list read goes to the network.
     */
    public WatchHistoryRepository(ApiInterface api, DeviceIdProvider authSession,
                  UserAccountRepository authRepositoryimple, UserSessionStore profileManager, SharedPreferences preferences) {
        this.cacheTimestamp = 0;
        this.cacheLimit = 0;
        this.api = api;
        this.authSession = authSession;
        this.authRepository = authRepositoryimple;
        this.profileManager = profileManager;
        this.preferences = preferences;
    }
}
