package com.seldetia.ui.player.cast;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.mediarouter.app.MediaRouteButton;

import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.genres.Genre;
import com.seldetia.data.model.substitles.MediaSubstitle;
import com.seldetia.data.model.watchhistory.WatchHistory;
import com.seldetia.data.model.watchhistory.WatchProgressResponse;
import com.seldetia.data.remote.ApiInterface;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import java.util.List;
import java.util.Locale;
import unnamed.CastDiscoveryPermissions;
import unnamed.h96;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import unnamed.QueueCache;
import unnamed.WatchHistoryRepository;
import unnamed.MediaUtils;
import unnamed.PlaybackDialogs;
import io.reactivex.rxjava3.schedulers.Schedulers;
import unnamed.DeviceIdProvider;
import unnamed.UserSessionStore;
import unnamed.StringIds;
import unnamed.AuthRepository;
import unnamed.ServiceFactory;
import unnamed.ViewIds;
import unnamed.zmm;

public final class CastManager
{
    private static final String TAG = "ChromecastManager";
    private static final long RESUME_SKIP_SECONDS = 5L;

    public volatile MediaRequest currentRequest;
    public volatile WatchHistoryRepository historyRepository;

    public interface ResumePositionCallback
    {
        void onPositionResolved(long positionMs);
    }

    public static final class SourceOption
    {
        public final String url;
        public final String title;
        public final String quality;
        public final String server;
        public final String format;
        public final boolean embedded;

        public SourceOption(String url, String title, String quality, String server, String format, boolean embedded)
        {
            this.url = url;
            this.title = title;
            this.quality = quality;
            this.server = server;
            this.format = format;
            this.embedded = embedded;
        }

        public static String getServer(SourceOption option)
        {
            return option.server;
        }

        public static boolean isEmbedded(SourceOption option)
        {
            return option.embedded;
        }

        public static String getQuality(SourceOption option)
        {
            return option.quality;
        }

        public static String getUrl(SourceOption option)
        {
            return option.url;
        }

        public static String getTitle(SourceOption option)
        {
            return option.title;
        }

        public static String getFormat(SourceOption option)
        {
            return option.format;
        }
    }

    public static final class AudioTrackInfo
    {
        public final long id;
        public final String source;
        public final String label;
        public final String language;

        public AudioTrackInfo(long id, String source, String label, String language)
        {
            this.id = id;
            this.source = source;
            this.label = label;
            this.language = language;
        }

        public static String getLanguage(AudioTrackInfo track)
        {
            return track.language;
        }

        public static String getLabel(AudioTrackInfo track)
        {
            return track.label;
        }

        public static long getId(AudioTrackInfo track)
        {
            return track.id;
        }

        public static AudioTrackInfo of(long id, String source, String format, int index)
        {
            return fromFormat(id, source, format, index);
        }

        public static AudioTrackInfo fromFormat(long id, String source, String format, int index)
        {
            // Candidates are in priority order: the NAME field, then the language, then "Audio
            // <index>" as the last resort.
            String[] candidates = new String[3];
            String language = CastManager.extractField(format, "LANGUAGE");
            candidates[0] = CastManager.extractField(format, "NAME");
            candidates[1] = language;
            candidates[2] = "Audio " + index;
            String label = CastManager.pickFirst(candidates);
            return new AudioTrackInfo(id, source, label, language);
        }
    }

    public interface FetchCallback
    {
        void onComplete(boolean result);

        void onError(Throwable error);
    }

    /**
     * Validates the request and the connected session, then loads the media at the resumed
     * position. Toasts report the outcome, and a failed load triggers a single reduced retry.
     */
    public void castMedia(Context context, MediaRequest request)
    {
        // A request without a video URL is rejected before anything is stored or sent.
        if (request == null || TextUtils.isEmpty(MediaRequest.getVideoUrl(request)))
        {
            Toast.makeText(context, StringIds.msg_cast_no_playable_source, Toast.LENGTH_SHORT).show();
            return;
        }

        // The request is stored before the session checks, so resolveRequest can still match it
        // later even when no device is connected now.
        this.currentRequest = request;

        CastSession castSession = getCastSession(context);
        if (castSession == null || !castSession.isConnected())
        {
            Toast.makeText(context, StringIds.msg_cast_device_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }

        RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
        if (remoteMediaClient == null)
        {
            Toast.makeText(context, StringIds.msg_cast_device_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }

        // This is computed once, before the async calls, so that the retry decision matches what
        // the first load sent.
        boolean hasSubtitles = MediaRequest.getSubtitles(request) != null && !MediaRequest.getSubtitles(request).isEmpty();

        // The load waits until a resume position is resolved, which may be asynchronous. Every
        // shown failure path resolves to 0, so the load still proceeds.
        loadResumePosition(context, request, position ->
        {
            MediaInfo mediaInfo = buildMediaInfo(request, hasSubtitles, true);
            MediaLoadRequestData loadRequestData = buildLoadRequestData(mediaInfo, request, position, true, null);

            remoteMediaClient.load(loadRequestData).setResultCallback(result ->
            {
                if (result.getStatus().isSuccess())
                {
                    // Falls back to a generic label when the device reports no name.
                    String deviceName = castSession.getCastDevice() != null
                            ? castSession.getCastDevice().getFriendlyName()
                            : context.getString(StringIds.cast_devices);
                    Toast.makeText(context, context.getString(StringIds.msg_casting_to, deviceName), Toast.LENGTH_SHORT).show();
                }
                else
                {
                    zmm.j(TAG).j("Cast load failed with status %s", result.getStatus().getStatusCode());
                    // Retry without subtitle tracks first, then with the fallback source
                    if (hasSubtitles)
                    {
                        loadRemoteMedia(context, remoteMediaClient, request, false, true);
                    }
                    else if (hasFallbackSource(request))
                    {
                        loadRemoteMedia(context, remoteMediaClient, request, false, false);
                    }
                    else
                    {
                        showLoadError(context, request);
                    }
                }
            });
        });
    }

    public final String resolveGenre(Media media)
    {
        if (media == null)
        {
            return null;
        }
        // A set genre name wins. Otherwise the first genre with a non-empty name is used, and null
        // means none was found.
        if (!TextUtils.isEmpty(media.getGenreName()))
        {
            return media.getGenreName();
        }
        List genres = media.getGenres();
        if (genres != null)
        {
            for (Genre genre : (List<Genre>) genres)
            {
                if (genre != null && !TextUtils.isEmpty(genre.getName()))
                {
                    return genre.getName();
                }
            }
        }
        return null;
    }

    /**
     * Same checks as castMedia, but the user first picks a server from the cached quality options.
     * The resume position is resolved only after a choice is made.
     */
    public void castFromView(Context context, MediaRequest request, View anchorView)
    {
        if (request == null || TextUtils.isEmpty(MediaRequest.getVideoUrl(request)))
        {
            Toast.makeText(context, StringIds.msg_cast_no_playable_source, Toast.LENGTH_SHORT).show();
            return;
        }

        this.currentRequest = request;

        CastSession castSession = getCastSession(context);
        if (castSession == null || !castSession.isConnected())
        {
            Toast.makeText(context, StringIds.msg_cast_device_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }

        RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
        if (remoteMediaClient == null)
        {
            Toast.makeText(context, StringIds.msg_cast_device_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }

        QueueCache queueCache = QueueCache.getInstance(context);
        PlaybackDialogs.showServerOptionsDialog(
                context,
                queueCache.getQualityOptions(),
                queueCache.getPreferredQuality(),
                serverIndex -> loadResumePosition(context, request, position -> loadWithQuality(context, remoteMediaClient, request, serverIndex, position))
        );
    }

    public final String resolveTitle(Media media)
    {
        // Title is preferred over name, and "Movie" is used when both are missing or the media is
        // null.
        return firstNonEmpty(media != null ? media.getTitle() : null, media != null ? media.getName() : null, "Movie");
    }

    /**
     * This walks the view tree depth-first. It adds a view only when it has the route button id
     * and is a MediaRouteButton. buttons must be a mutable list.
     */
    public final void collectRouteButtons(View view, List buttons)
    {
        if (view != null)
        {
            if (view.getId() == ViewIds.media_route_button && view instanceof MediaRouteButton)
            {
                buttons.add((MediaRouteButton) view);
            }
            if (view instanceof ViewGroup)
            {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++)
                {
                    collectRouteButtons(group.getChildAt(i), buttons);
                }
            }
        }
    }

    public final int resolveStreamType(MediaRequest request)
    {
        // 2 is MediaInfo.STREAM_TYPE_LIVE
        if (MediaRequest.isLive(request))
        {
            return 2;
        }
        return MediaUtils.getStreamType(MediaRequest.getVideoUrl(request));
    }

    public final boolean containsSourceUrl(List sources, String url)
    {
        if (sources != null && !TextUtils.isEmpty(url))
        {
            for (SourceOption option : (List<SourceOption>) sources)
            {
                if (option != null && TextUtils.equals(url, SourceOption.getUrl(option)))
                {
                    return true;
                }
            }
        }
        return false;
    }

    public final String resolveSubtitleUrl(MediaSubstitle substitle)
    {
        if (substitle == null)
        {
            return null;
        }
        return firstNonEmpty(substitle.getSourceLink(), substitle.getLink());
    }

    /**
     * Tracks are compared by language and label only; the id is ignored. tracks must not be null.
     */
    public final boolean containsAudioTrack(List tracks, AudioTrackInfo track)
    {
        for (AudioTrackInfo existing : (List<AudioTrackInfo>) tracks)
        {
            if (existing != null && track != null
                    && TextUtils.equals(AudioTrackInfo.getLanguage(existing), AudioTrackInfo.getLanguage(track))
                    && TextUtils.equals(AudioTrackInfo.getLabel(existing), AudioTrackInfo.getLabel(track)))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Matching ignores case and surrounding spaces. Empty or unknown formats fall back to WebVTT.
     */
    public final String subtitleMimeType(String format)
    {
        if (TextUtils.isEmpty(format))
        {
            return "text/vtt";
        }
        String normalized = format.toLowerCase(Locale.ROOT).trim();
        switch (normalized)
        {
            case "ass":
            case "ssa":
                return "text/x-ass";
            case "srt":
                return "application/x-subrip";
            case "ttml":
                return "application/ttml+xml";
            default:
                return "text/vtt";
        }
    }

    /**
     * tracks must not be null; null entries are skipped.
     */
    public final boolean containsTrack(List tracks, String id)
    {
        for (SubtitleTrackInfo track : (List<SubtitleTrackInfo>) tracks)
        {
            if (track != null && TextUtils.equals(SubtitleTrackInfo.getId(track), id))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * The callback is always invoked with milliseconds. It gets 0 when history is disabled, no
     * repository exists, or the lookup fails.
     */
    public final void loadResumePosition(Context context, MediaRequest request, ResumePositionCallback callback)
    {
        if (!isHistoryEnabled(request))
        {
            callback.onPositionResolved(0L);
            return;
        }
        WatchHistoryRepository repository = getHistoryRepository(context);
        if (repository == null)
        {
            callback.onPositionResolved(0L);
            return;
        }
        repository.getWatchHistory(MediaRequest.getHistoryId(request), MediaRequest.getHistoryType(request), MediaRequest.getHistoryEpisodeId(request), new WatchHistoryRepository.WatchHistoryCallback()
        {
            @Override
            public void onError(String message)
            {
                callback.onPositionResolved(0L);
            }

            @Override
            public void onSuccess(WatchHistory history)
            {
                // The stored position is in whole seconds and is only used when it is above
                // RESUME_SKIP_SECONDS; the callback expects milliseconds. For example, 90 gives
                // 90000, while 5 or less starts from 0.
                if (history != null && history.getCurrent_position() > RESUME_SKIP_SECONDS)
                {
                    callback.onPositionResolved(history.getCurrent_position() * 1000L);
                    return;
                }
                callback.onPositionResolved(0L);
            }
        });
    }

    /**
     * A match on either the link or the normalized language is enough. An empty link or language
     * skips that check.
     */
    public final boolean containsSubtitle(List subtitles, String link, String language)
    {
        if (subtitles != null && !subtitles.isEmpty())
        {
            String normalizedLanguage = normalizeLanguage(language);
            for (MediaSubstitle substitle : (List<MediaSubstitle>) subtitles)
            {
                if (substitle == null)
                {
                    continue;
                }
                if (!TextUtils.isEmpty(link) && TextUtils.equals(link, substitle.getLink()))
                {
                    return true;
                }
                if (!TextUtils.isEmpty(normalizedLanguage) && TextUtils.equals(normalizedLanguage, normalizeLanguage(substitle.getLang())))
                {
                    return true;
                }
            }
        }
        return false;
    }

    public final void loadRemoteMedia(Context context, RemoteMediaClient client, MediaRequest request, boolean withSubtitles, boolean useFallback)
    {
        client.load(buildSimpleLoadRequest(buildMediaInfo(request, withSubtitles, useFallback), request)).setResultCallback(result ->
        {
            if (result.getStatus().isSuccess())
            {
                Toast.makeText(context, StringIds.msg_cast_started, Toast.LENGTH_SHORT).show();
                return;
            }
            showLoadError(context, request);
        });
    }

    public final void saveWatchProgress(Context context, MediaRequest request, long positionMs, long durationMs)
    {
        // Progress is saved only past 5000 ms, the same threshold as RESUME_SKIP_SECONDS, and only
        // with a positive duration. Both values are truncated to whole seconds, so 125900 ms is
        // stored as 125.
        if (isHistoryEnabled(request) && positionMs > 5000L && durationMs > 0L)
        {
            WatchHistoryRepository repository = getHistoryRepository(context);
            if (repository != null)
            {
                repository.saveProgress(MediaRequest.getHistoryId(request), MediaRequest.getHistoryType(request), MediaRequest.getHistoryEpisodeId(request),
                        (int) (positionMs / 1000L), (int) (durationMs / 1000L), new WatchHistoryRepository.SaveProgressCallback()
                {
                    @Override
                    public void onError(String message)
                    {
                        zmm.j(TAG).a("Unable to save cast watch progress: %s", message);
                    }

                    @Override
                    public void onSuccess(WatchProgressResponse response)
                    {
                    }
                });
            }
        }
    }

    public void setupCastButton(AppCompatActivity activity)
    {
        zmm.j(TAG).a("setupToolbarCastControls(): activity=%s", activity.getClass().getSimpleName());
        // Discovery permissions are requested before the route buttons are bound.
        CastDiscoveryPermissions.requestIfNeeded(activity);
        bindRouteButtons(activity);
        View castButton = activity.findViewById(ViewIds.toolbar_cast_button);
        if (castButton != null)
        {
            castButton.setOnClickListener(v -> openCastDialog(activity));
            // Visibility is set right after the listener, so an unavailable device hides the
            // button immediately.
            updateCastButtonVisibility(activity);
        }
    }

    public final h96 fetchMediaList(MediaRequest request, FetchCallback callback)
    {
        // This returns null when fetching is not possible, so callers must check before disposing
        // the result.
        if (!canFetchMedia(request))
        {
            return null;
        }
        // Episodes are looked up by show and episode, everything else by media id alone
        return (!TextUtils.isEmpty(MediaRequest.getShowId(request)) && !TextUtils.isEmpty(MediaRequest.getEpisodeId(request))
                ? MediaRequest.getRepository(request).loadForEpisode(MediaRequest.getShowId(request), MediaRequest.getMediaId(request), MediaRequest.getEpisodeId(request))
                : MediaRequest.getRepository(request).loadForMedia(MediaRequest.getMediaId(request)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .P(result -> handleMediaList(this, request, callback, (List) result),
                        error -> handleMediaListError(callback, (Throwable) error));
    }

    public final boolean isCompressedSubtitle(MediaSubstitle substitle)
    {
        if (substitle == null)
        {
            return false;
        }
        String url = resolveSubtitleUrl(substitle);
        if (TextUtils.isEmpty(url))
        {
            return false;
        }
        // A separate source link that differs from link means the subtitle is not treated as
        // compressed. Otherwise, an opensubtitles server or a .gz URL counts as compressed.
        if (!TextUtils.isEmpty(substitle.getSourceLink())
                && !TextUtils.equals(substitle.getLink(), substitle.getSourceLink()))
        {
            return false;
        }
        String lowerUrl = url.toLowerCase(Locale.ROOT);
        return "opensubtitles".equalsIgnoreCase(substitle.getServer()) || lowerUrl.endsWith(".gz");
    }

    public final MediaSubstitle subtitleAtIndex(List subtitles, long index)
    {
        // index is 1-based and only counts subtitles that have a link
        if (subtitles != null && !subtitles.isEmpty() && index >= 1L)
        {
            long current = 1L;
            for (MediaSubstitle substitle : (List<MediaSubstitle>) subtitles)
            {
                if (substitle != null && !TextUtils.isEmpty(substitle.getLink()))
                {
                    if (current == index)
                    {
                        return substitle;
                    }
                    current += 1L;
                }
            }
        }
        return null;
    }

    public final void showLoadError(Context context, MediaRequest request)
    {
        Toast.makeText(context, context.getString(isFormatUnsupported(context, request) ? StringIds.msg_cast_unsupported_format : StringIds.msg_cast_no_playable_source), Toast.LENGTH_LONG).show();
    }

    /**
     * The button is made visible first, then its direct parent if that parent is not visible.
     */
    public final void showRouteButton(MediaRouteButton button)
    {
        button.setVisibility(View.VISIBLE);
        View parent;
        if (button.getParent() instanceof View)
        {
            parent = (View) button.getParent();
        }
        else
        {
            parent = null;
        }
        // A visible button inside a hidden parent would still not be seen, so the parent is shown
        // too.
        if (parent != null && parent.getVisibility() != View.VISIBLE)
        {
            parent.setVisibility(View.VISIBLE);
        }
    }

    public void updateCastButtonVisibility(AppCompatActivity activity)
    {
        View castButton = activity.findViewById(ViewIds.toolbar_cast_button);
        if (castButton == null)
        {
            return;
        }
        boolean available = isCastAvailable(activity);
        castButton.setVisibility(available ? View.VISIBLE : View.GONE);
        castButton.setEnabled(available);
        // Alpha is reset together with visibility, so a button shown again is fully opaque.
        castButton.setAlpha(available ? 1.0F : 0.0F);
    }

    public CastSession getCastSession(Context context)
    {
        // Any exception from the shared cast context is logged and treated as no session, so
        // callers only need to check for null.
        try
        {
            SessionManager sessionManager = CastContext.getSharedInstance(context).getSessionManager();
            return sessionManager.getCurrentCastSession();
        }
        catch (Exception e)
        {
            zmm.j(TAG).k(e, "Unable to resolve current cast session");
            return null;
        }
    }

    /**
     * Returns the request that matches what the session is playing, rebuilding it from the media
     * info when needed. This may replace currentRequest.
     */
    public final MediaRequest resolveRequest(MediaInfo info)
    {
        MediaRequest request = this.currentRequest;
        if (request != null && !TextUtils.isEmpty(MediaRequest.getVideoUrl(request)))
        {
            if (info != null && !TextUtils.isEmpty(info.getContentId()))
            {
                String contentId = info.getContentId();
                // The session plays something else than the current request: try to rebuild it from the media info
                if (!TextUtils.equals(contentId, MediaRequest.getVideoUrl(request)) && !TextUtils.equals(contentId, MediaRequest.getOriginalUrl(request))
                        && !containsSourceUrl(MediaRequest.getSources(request), contentId) && !matchesMetadata(info.getMetadata(), request))
                {
                    MediaRequest parsedRequest = requestFromMediaInfo(info);
                    if (parsedRequest != null)
                    {
                        this.currentRequest = parsedRequest;
                        return parsedRequest;
                    }
                    if (MediaRequest.getSources(request).isEmpty() && !MediaRequest.isPinned(request))
                    {
                        return null;
                    }
                }
            }
            return request;
        }
        // With no usable current request, a request parsed from the media info is stored, and null
        // is returned unchanged.
        MediaRequest parsedRequest = requestFromMediaInfo(info);
        if (parsedRequest != null)
        {
            this.currentRequest = parsedRequest;
        }
        return parsedRequest;
    }

    public final WatchHistoryRepository getHistoryRepository(Context context)
    {
        // The repository is built lazily and cached in a volatile field without locking.
        // Concurrent first calls may each build one, and the last assignment is kept. A failed
        // build is not cached, so the next call tries again.
        WatchHistoryRepository repository = historyRepository;
        if (repository != null)
        {
            return repository;
        }
        try
        {
            // The application context is used so that the cached repository does not hold on to an
            // activity.
            SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("Preferences", 0);
            AuthRepository authRepository = new AuthRepository(sharedPreferences, sharedPreferences.edit());
            DeviceIdProvider deviceIdProvider = new DeviceIdProvider(context.getApplicationContext(), authRepository);
            UserSessionStore sessionStore = new UserSessionStore(sharedPreferences);
            ApiInterface apiInterface = (ApiInterface) ServiceFactory.createService(ApiInterface.class);
            return historyRepository = new WatchHistoryRepository(apiInterface, deviceIdProvider, null, sessionStore, sharedPreferences);
        }
        catch (Exception e)
        {
            zmm.j(TAG).k(e, "Unable to initialize cast watch history repository");
            return null;
        }
    }
}
