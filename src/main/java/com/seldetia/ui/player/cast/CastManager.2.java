package com.seldetia.ui.player.cast;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.episode.Episode;
import com.seldetia.data.model.episode.EpisodeStream;
import com.seldetia.data.model.episode.LatestEpisodes;
import com.seldetia.data.model.stream.MediaStream;
import com.seldetia.data.model.substitles.MediaSubstitle;
import com.seldetia.data.model.substitles.Opensub;
import com.seldetia.data.model.watchhistory.ContentType;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaTrack;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.ApiService;
import unnamed.Logger7;
import unnamed.MediaUtils;
import unnamed.StreamReferer;

public final class CastManager {

    private static final String TAG = "ChromecastManager";
    /**
     * Subtitle ids count up from 1 and audio ids from 10000. buildMediaInfo merges both into one
     * track list, so the two ranges stay apart only while there are fewer than 9999 subtitles.
     */
    private static final long SUBTITLE_TRACK_ID_OFFSET = 1L;
    private static final long AUDIO_TRACK_ID_OFFSET = 10_000L;
    private static final int PLAYLIST_TIMEOUT_MS = 10_000;

    public final ListenerHolder callbacks = new ListenerHolder();

    public static final class CastStreamOption {
        public final String id;
        public final String label;
        public final String language;
        public final String url;
        public final String language2;
        public final boolean external;

        public CastStreamOption(
                String id,
                String label,
                String language,
                String url,
                String language2,
                boolean external) {
            this.id = id;
            this.label = label;
            this.language = language;
            this.url = url;
            this.language2 = language2;
            this.external = external;
        }

        public static String getUrl2(CastStreamOption option) {
            return option.url;
        }

        public static boolean isExternal(CastStreamOption option) {
            return option.external;
        }

        public static String getLanguage(CastStreamOption option) {
            return option.language;
        }

        public static String getId(CastStreamOption option) {
            return option.id;
        }

        public static String getLabel(CastStreamOption option) {
            return option.label;
        }

        public static String getLanguage2(CastStreamOption option) {
            return option.language2;
        }
    }

    public static final class AudioTrack {
        public final long id;
        public final String key;
        public final String label;
        public final String language;

        public AudioTrack(long id, String key, String label, String language) {
            this.id = id;
            this.key = key;
            this.label = label;
            this.language = language;
        }

        public static String getLanguage(AudioTrack track) {
            return track.language;
        }

        public static String getLabel(AudioTrack track) {
            return track.label;
        }

        public static long getId(AudioTrack track) {
            return track.id;
        }

        public static AudioTrack create(long id, String streamUrl, String streamAttributes, int position) {
            return fromAttributes(id, streamUrl, streamAttributes, position);
        }

        /**
         * The label prefers NAME, then LANGUAGE, then "Audio n", where n counts tracks kept so far
         * plus one. For example, the third kept track with neither attribute becomes "Audio 3".
         * key holds the resolved stream URL.
         */
        public static AudioTrack fromAttributes(long id, String streamUrl, String streamAttributes, int position) {
            String[] labelCandidates = new String[3];
            String language = CastManager.findTagValue(streamAttributes, "LANGUAGE");
            labelCandidates[0] = CastManager.findTagValue(streamAttributes, "NAME");
            labelCandidates[1] = language;
            labelCandidates[2] = "Audio " + position;
            String label = CastManager.firstPresent(labelCandidates);
            return new AudioTrack(id, streamUrl, label, language);
        }
    }

    public final JSONObject buildCustomData(CastRequest request) {
        // JSONObject.put with a null value removes the key, so null request fields are left out
        // rather than written as JSON null.
        JSONObject customData = new JSONObject();
        JSONObject headers = new JSONObject();
        try {
            String referer =
                    firstNonEmpty(CastRequest.getHeader(request), StreamReferer.DEFAULT_REFERER);
            String userAgent =
                    firstNonEmpty(CastRequest.getUserAgent(request), StreamReferer.DEFAULT_USER_AGENT);
            if (!TextUtils.isEmpty(referer)) {
                headers.put("Referer", referer);
            }
            if (!TextUtils.isEmpty(userAgent)) {
                headers.put("User-Agent", userAgent);
            }
            // These two headers are sent for every request, regardless of the request's own
            // values.
            headers.put("x-request-x", "com.seldetia");
            headers.put("Accept-Encoding", "gzip, deflate");
            if (headers.length() > 0) {
                customData.put("headers", headers);
            }
            JSONObject castControls = new JSONObject();
            castControls.put("mediaUrl", CastRequest.getMediaUrl(request));
            castControls.put("hlsMasterUrl", CastRequest.getHlsMasterUrl(request));
            castControls.put("title", CastRequest.getTitle(request));
            castControls.put("subtitle", CastRequest.getSubtitle(request));
            castControls.put("artworkUrl", CastRequest.getArtworkUrl(request));
            // Unlike Referer and User-Agent above, the raw values go here without defaults, so
            // they may be absent.
            castControls.put("header", CastRequest.getHeader(request));
            castControls.put("userAgent", CastRequest.getUserAgent(request));
            castControls.put("liveStream", CastRequest.isLiveStream(request));
            castControls.put("hlsStream", CastRequest.isHlsStream(request));
            JSONArray streamOptionsArray = new JSONArray();
            for (CastStreamOption option : (List<CastStreamOption>) CastRequest.getStreamOptions(request)) {
                // Options without an id are dropped, which matches parseStreamOptions skipping
                // entries without mediaUrl.
                if (option == null || TextUtils.isEmpty(CastStreamOption.getId(option))) {
                    continue;
                }
                JSONObject optionJson = new JSONObject();
                // Each key written here is the key parseStreamOptions reads back into the same
                // constructor slot: mediaUrl to id, header to url, userAgent to language2 and
                // hlsStream to external. That keeps an option intact through a round trip via
                // customData, so change both places together.
                optionJson.put("mediaUrl", CastStreamOption.getId(option));
                optionJson.put("serverName", CastStreamOption.getLabel(option));
                optionJson.put("language", CastStreamOption.getLanguage(option));
                optionJson.put("header", CastStreamOption.getUrl2(option));
                optionJson.put("userAgent", CastStreamOption.getLanguage2(option));
                optionJson.put("hlsStream", CastStreamOption.isExternal(option));
                streamOptionsArray.put(optionJson);
            }
            castControls.put("streamOptions", streamOptionsArray);
            customData.put("cast_controls", castControls);
            return customData;
        } catch (JSONException error) {
            Logger7.forTag(TAG).error(error, "Unable to create cast customData");
            return customData;
        }
    }

    public final List parseAudioTracks(String playlistUrl, String playlist) {
        // An empty playlist or one with no media tags gives an immutable empty list. Otherwise the
        // result is a new list.
        if (!TextUtils.isEmpty(playlist) && playlist.contains("#EXT-X-MEDIA")) {
            List<AudioTrack> audioTracks = new ArrayList<>();
            String[] lines = playlist.split("\\r?\\n");
            long trackId = AUDIO_TRACK_ID_OFFSET;
            for (String line : lines) {
                // This is reset for every line, so a tag without a colon is treated as having no
                // attributes.
                String attributes = "";
                String trimmed = line != null ? line.trim() : "";
                // startsWith also matches longer tag names such as #EXT-X-MEDIA-SEQUENCE. Only
                // lines whose TYPE is AUDIO get past the next check.
                if (trimmed.startsWith("#EXT-X-MEDIA")) {
                    int colonIndex = trimmed.indexOf(':');
                    if (colonIndex >= 0) {
                        attributes = trimmed.substring(colonIndex + 1);
                    }
                    // equalsIgnoreCase(null) is false, so a tag without TYPE is skipped, while
                    // "audio" in lower case still matches.
                    if ("AUDIO".equalsIgnoreCase(parseAttribute(attributes, "TYPE"))) {
                        String uri = parseAttribute(attributes, "URI");
                        if (!TextUtils.isEmpty(uri)) {
                            try {
                                // The URI is resolved against the playlist URL, so a relative
                                // entry such as "audio/en.m3u8" becomes absolute. A malformed base
                                // or URI throws, and that track is skipped.
                                AudioTrack audioTrack = AudioTrack.create(
                                        trackId,
                                        new URL(new URL(playlistUrl), uri).toString(),
                                        attributes,
                                        audioTracks.size() + 1);
                                // trackId advances only when a track is kept, so kept audio tracks
                                // get consecutive ids from 10000 with no gaps for duplicates or
                                // failures.
                                if (!containsAudioTrack(audioTracks, audioTrack)) {
                                    audioTracks.add(audioTrack);
                                    trackId += 1L;
                                }
                            } catch (Exception error) {
                                Logger7.forTag(TAG).warn(error, "Skipping invalid HLS audio track");
                            }
                        }
                    }
                }
            }
            return audioTracks;
        }
        return Collections.emptyList();
    }

    public CastRequest createEpisodeRequest(
            @Nullable Episode episode,
            @Nullable String showTitle,
            @Nullable String seasonNumber,
            String selectedLink,
            @Nullable EpisodeStream selectedStream,
            @Nullable ApiService apiService) {
        return buildEpisodeRequest(
                episode,
                showTitle,
                seasonNumber,
                selectedLink,
                selectedStream != null ? selectedStream.getHeader() : null,
                selectedStream != null ? selectedStream.getUseragent() : null,
                (selectedStream != null && selectedStream.getHls() == 1)
                        || isHlsUrl(selectedLink),
                apiService);
    }

    public final List parseVideoVariants(String playlistUrl, String playlist) {
        if (!TextUtils.isEmpty(playlist) && playlist.contains("#EXT-X-STREAM-INF")) {
            List<TrackOption> variants = new ArrayList<>();
            String[] lines = playlist.split("\\r?\\n");
            // Attributes of the last #EXT-X-STREAM-INF tag, waiting for its URI line
            String pendingAttributes = null;
            for (String line : lines) {
                String trimmed = line != null ? line.trim() : "";
                // Blank lines are skipped, so they never break the pairing of a stream tag with
                // its URI.
                if (!trimmed.isEmpty()) {
                    if (trimmed.startsWith("#EXT-X-STREAM-INF")) {
                        int colonIndex = trimmed.indexOf(':');
                        if (colonIndex >= 0) {
                            pendingAttributes = trimmed.substring(colonIndex + 1);
                        } else {
                            pendingAttributes = "";
                        }
                    } else if (pendingAttributes != null && !trimmed.startsWith("#")) {
                        try {
                            TrackOption variant = TrackOption.create(
                                    new URL(new URL(playlistUrl), trimmed).toString(),
                                    pendingAttributes,
                                    variants.size() + 1);
                            if (!containsVariant(variants, TrackOption.getId(variant))) {
                                variants.add(variant);
                            }
                        } catch (Exception error) {
                            Logger7.forTag(TAG).warn(error, "Skipping invalid HLS variant URL");
                        }
                        // This is cleared even when the URI fails, so a bad line never lends its
                        // attributes to a later URI. Other tag lines in between leave the pending
                        // attributes in place.
                        pendingAttributes = null;
                    }
                }
            }
            // This sorts by bandwidth, highest first, so 800000 and 2400000 come out as 2400000
            // then 800000. List.sort is stable, so equal bandwidths keep playlist order. The
            // positions given to create were taken before sorting and so follow playlist order.
            variants.sort((first, second) ->
                    Integer.compare(TrackOption.getBandwidth(second), TrackOption.getBandwidth(first)));
            return variants;
        }
        return Collections.emptyList();
    }

    public CastRequest buildEpisodeRequest(
            @Nullable Episode episode,
            @Nullable String showTitle,
            @Nullable String seasonNumber,
            String selectedLink,
            @Nullable String headers,
            @Nullable String userAgent,
            boolean liveStream,
            @Nullable ApiService apiService) {
        // Live here covers both the caller's flag and an HLS-looking URL.
        boolean hlsStream = liveStream || isHlsUrl(selectedLink);
        return new CastRequest.Builder()
                .setMediaUrl(selectedLink)
                .setTitle(
                        buildEpisodeTitle(
                                showTitle,
                                seasonNumber,
                                episode != null ? episode.getEpisodeNumber() : null,
                                episode != null ? episode.getName() : null))
                .setSubtitle(episode != null ? episode.getName() : null)
                .setArtworkUrl(episode != null ? episode.getStillPath() : null)
                .setHeader(headers)
                .setUserAgent(userAgent)
                .setLiveStream(hlsStream)
                .setContentInfo(
                        episodeContentType(episode), episodeSeasonNumber(episode), episodeNumberOf(episode))
                .setStreamOptions(
                        buildStreamOptions(
                                episode != null ? episode.getVideos() : null,
                                selectedLink,
                                headers,
                                userAgent,
                                hlsStream))
                .setSubtitles(episode != null ? episode.getSubstitles() : null)
                .setTrackingInfo(
                        apiService,
                        firstNonEmpty(
                                episode != null ? episode.getImdbExternalId() : null,
                                episode != null ? episode.getAnimeImdbExternalId() : null),
                        episode != null ? episode.getEpisodeNumber() : null,
                        firstNonEmpty(
                                seasonNumber, episode != null ? episode.getSeasonNumber() : null))
                .build();
    }

    public final String buildEpisodeTitle(
            String showTitle, String seasonNumber, String episodeNumber, String episodeName) {
        // The "0" is prepended as is. Season "1" with episode "5" gives "S01E5", and season "12"
        // gives "S012E5". With showTitle "Show" and name "Pilot" the result is "Show : S01E5 :
        // Pilot".
        String episodeCode = "S0" + firstNonEmpty(seasonNumber, "0") + "E" + firstNonEmpty(episodeNumber, "0");
        if (TextUtils.isEmpty(showTitle)) {
            return episodeCode + " : " + firstNonEmpty(episodeName, "Episode");
        }
        return showTitle + " : " + episodeCode + " : " + firstNonEmpty(episodeName, "Episode");
    }

    @Nullable
    public final MediaSubstitle convertOpensub(@Nullable Opensub opensub, List existingSubtitles) {
        // Link, format and encoding must all be non-empty, otherwise the result is null.
        if (opensub != null && !TextUtils.isEmpty(opensub.getSubDownloadLink())
                && !TextUtils.isEmpty(opensub.getSubFormat()) && !TextUtils.isEmpty(opensub.getSubEncoding())) {
            String format = opensub.getSubFormat().trim().toLowerCase(Locale.ROOT);
            // Only srt, vtt and webvtt pass, compared after trimming and lowercasing, so " SRT "
            // is accepted and stored as "srt".
            if (!"srt".equals(format) && !"vtt".equals(format) && !"webvtt".equals(format)) {
                return null;
            }
            // An opensub that matches an existing subtitle by download link and language yields
            // null instead of a second entry.
            if (containsSubtitle(existingSubtitles, opensub.getSubDownloadLink(),
                    firstNonEmpty(opensub.getISO639(), opensub.getLanguageName()))) {
                return null;
            }
            MediaSubstitle subtitle = new MediaSubstitle();
            subtitle.setName(firstNonEmpty(opensub.getLanguageName(), opensub.getSubFileName(), "Subtitle"));
            subtitle.setServer("opensubtitles");
            subtitle.setLink(opensub.getSubDownloadLink());
            subtitle.setSourceLink(opensub.getSubDownloadLink());
            subtitle.setLang(firstNonEmpty(opensub.getISO639(), opensub.getLanguageName(), "en"));
            subtitle.setType(format);
            subtitle.setFileName(opensub.getSubFileName());
            subtitle.setEncoding(opensub.getSubEncoding());
            subtitle.setZip(0);
            return subtitle;
        }
        return null;
    }

    public final boolean downloadSubtitle(
            Context appContext, @Nullable CastRequest request, @Nullable Long track)
            throws IOException {
        if (request == null || track == null) {
            return false;
        }
        MediaSubstitle subtitle =
                getSubtitleByIndex(CastRequest.getSubtitles(request), track);
        if (!isUsableSubtitle(subtitle)) {
            return false;
        }
        String playableLink = callbacks.getSubtitleUrl(appContext.getApplicationContext(), subtitle);
        // This returns false unless the callback produced a non-empty link that differs from the
        // current one, so true means the subtitle now points somewhere new.
        if (TextUtils.isEmpty(playableLink) || TextUtils.equals(playableLink, subtitle.getLink())) {
            return false;
        }
        // The subtitle object looked up above gets the new link and is marked as vtt, whatever its
        // type was before.
        subtitle.setLink(playableLink);
        subtitle.setType("vtt");
        return true;
    }

    public CastRequest createLatestRequest(
            @Nullable LatestEpisodes latestEpisode,
            String selectedLink,
            @Nullable ApiService apiService) {
        return createLatestRequestWithTracks(latestEpisode, selectedLink, null, apiService);
    }

    public final List parseStreamOptions(@Nullable JSONArray optionsArray) {
        List<CastStreamOption> options = new ArrayList<>();
        if (optionsArray != null) {
            // Entries that are not objects or have no mediaUrl are skipped. A null array gives an
            // empty list that can still be added to.
            for (int index = 0; index < optionsArray.length(); index++) {
                JSONObject optionJson = optionsArray.optJSONObject(index);
                if (optionJson != null && !TextUtils.isEmpty(optionJson.optString("mediaUrl", null))) {
                    options.add(new CastStreamOption(
                            optionJson.optString("mediaUrl", null),
                            optionJson.optString("serverName", null),
                            optionJson.optString("language", null),
                            optionJson.optString("header", null),
                            optionJson.optString("userAgent", null),
                            optionJson.optBoolean("hlsStream", false)));
                }
            }
        }
        return options;
    }

    public CastRequest buildLatestRequest(
            @Nullable LatestEpisodes latestEpisode,
            @Nullable String selectedLink,
            @Nullable EpisodeStream selectedStream,
            @Nullable List streams,
            @Nullable ApiService apiService) {
        // The episode's name is preferred over the series name as the show title.
        String showTitle =
                firstNonEmpty(
                        latestEpisode != null ? latestEpisode.getName() : null,
                        latestEpisode != null ? latestEpisode.getSerieName() : null);
        String episodeNumber =
                latestEpisode != null && latestEpisode.getEpisodeNumber() != null
                        ? String.valueOf(latestEpisode.getEpisodeNumber())
                        : null;
        String mediaUrl = firstNonEmpty(selectedLink, latestEpisode != null ? latestEpisode.getLink() : null);
        List servers;
        // && binds tighter than ||, so the given streams are used when they are non-empty or when
        // there is no episode link to build a fallback from. In the second case servers may be
        // null or empty.
        if (streams != null && !streams.isEmpty()
                || latestEpisode == null
                || TextUtils.isEmpty(latestEpisode.getLink())) {
            servers = streams;
        } else {
            // No server list given: fall back to the episode's own link
            EpisodeStream fallbackServer = new EpisodeStream(
                    latestEpisodeNumber(latestEpisode), latestEpisode.getServer(), latestEpisode.getLink());
            fallbackServer.setLang(latestEpisode.getLang());
            fallbackServer.setHeader(latestEpisode.getHeader());
            fallbackServer.setUseragent(latestEpisode.getUseragent());
            fallbackServer.setHls(latestEpisode.getHls() != null ? latestEpisode.getHls().intValue() : 0);
            servers = new ArrayList<>();
            servers.add(fallbackServer);
        }
        // An explicit selectedStream wins. Otherwise the first server counts as active and
        // supplies the headers and the HLS flag.
        EpisodeStream activeServer =
                selectedStream == null && servers != null && !servers.isEmpty()
                        ? (EpisodeStream) servers.get(0)
                        : selectedStream;
        // Any one HLS signal marks the request live: the active server, the episode itself or the
        // URL.
        boolean liveStream =
                (activeServer != null && activeServer.getHls() == 1)
                        || (latestEpisode != null
                        && latestEpisode.getHls() != null
                        && latestEpisode.getHls().intValue() == 1)
                        || isHlsUrl(mediaUrl);
        List streamOptions =
                buildStreamOptions(
                        servers,
                        mediaUrl,
                        activeServer != null
                                ? activeServer.getHeader()
                                : latestEpisode != null ? latestEpisode.getHeader() : null,
                        activeServer != null
                                ? activeServer.getUseragent()
                                : latestEpisode != null
                                        ? latestEpisode.getUseragent()
                                        : null,
                        liveStream);
        return new CastRequest.Builder()
                .setMediaUrl(mediaUrl)
                .setTitle(
                        buildEpisodeTitle(
                                showTitle,
                                latestEpisode != null && latestEpisode.getSeasonNumber() != null
                                        ? String.valueOf(latestEpisode.getSeasonNumber())
                                        : null,
                                episodeNumber,
                                latestEpisode != null ? latestEpisode.getEpisodeName() : null))
                .setSubtitle(latestEpisode != null ? latestEpisode.getEpisodeName() : null)
                .setArtworkUrl(
                        firstNonEmpty(
                                latestEpisode != null ? latestEpisode.getStillPath() : null,
                                latestEpisode != null ? latestEpisode.getPosterPath() : null))
                .setHeader(
                        firstNonEmpty(
                                activeServer != null ? activeServer.getHeader() : null,
                                latestEpisode != null ? latestEpisode.getHeader() : null))
                .setUserAgent(
                        firstNonEmpty(
                                activeServer != null ? activeServer.getUseragent() : null,
                                latestEpisode != null ? latestEpisode.getUseragent() : null))
                .setLiveStream(liveStream)
                .setContentInfo(
                        latestContentType(latestEpisode),
                        latestSeasonNumber(latestEpisode),
                        latestEpisodeNumber(latestEpisode))
                .setStreamOptions(streamOptions)
                .setTrackingInfo(
                        apiService,
                        latestEpisode != null ? latestEpisode.getImdbExternalId() : null,
                        episodeNumber,
                        latestEpisode != null && latestEpisode.getSeasonNumber() != null
                                ? String.valueOf(latestEpisode.getSeasonNumber())
                                : null)
                .build();
    }

    public final String fetchPlaylist(CastRequest request) throws IOException {
        HttpURLConnection connection =
                (HttpURLConnection) new URL(CastRequest.getHlsMasterUrl(request)).openConnection();
        // Each limit applies separately, and the read timeout covers a single read rather than the
        // whole body.
        connection.setConnectTimeout(PLAYLIST_TIMEOUT_MS);
        connection.setReadTimeout(PLAYLIST_TIMEOUT_MS);
        connection.setInstanceFollowRedirects(true);
        // These are the same Referer and User-Agent fallbacks as buildCustomData, so the playlist
        // is fetched with the headers the receiver is given.
        String referer =
                firstNonEmpty(CastRequest.getHeader(request), StreamReferer.DEFAULT_REFERER);
        String userAgent =
                firstNonEmpty(CastRequest.getUserAgent(request), StreamReferer.DEFAULT_USER_AGENT);
        if (!TextUtils.isEmpty(referer)) {
            connection.setRequestProperty("Referer", referer);
        }
        if (!TextUtils.isEmpty(userAgent)) {
            connection.setRequestProperty("User-Agent", userAgent);
        }
        connection.setRequestProperty("Accept-Encoding", "gzip, deflate");
        // The reader and stream close before finally runs. disconnect runs even when reading
        // throws, and the IOException still reaches the caller.
        try (InputStream stream = openInputStream(connection);
             BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            StringBuilder builder = new StringBuilder();
            char[] buffer = new char[4096];
            while (true) {
                int read = reader.read(buffer);
                if (read == -1) {
                    break;
                }
                builder.append(buffer, 0, read);
            }
            return builder.toString();
        } finally {
            connection.disconnect();
        }
    }

    public CastRequest createLatestRequestWithTracks(
            @Nullable LatestEpisodes latestEpisode,
            String selectedLink,
            @Nullable List streams,
            @Nullable ApiService apiService) {
        return buildLatestRequest(latestEpisode, selectedLink, null, streams, apiService);
    }

    public final String getMimeType(CastRequest request) {
        // The HLS flag wins over detection from the URL, whatever the URL looks like.
        if (CastRequest.isHlsStream(request)) {
            return "application/x-mpegURL";
        }
        return MediaUtils.detectMimeType(CastRequest.getMediaUrl(request));
    }

    public final MediaLoadRequestData buildLoadRequest(
            MediaInfo mediaInfo, CastRequest request) {
        // Playback starts at 0 and plays on load, with no active tracks set.
        return buildLoadRequestData(mediaInfo, request, 0L, true, null);
    }

    public final MediaLoadRequestData buildLoadRequestData(
            MediaInfo mediaInfo,
            CastRequest request,
            long playPositionMs,
            boolean autoPlay,
            @Nullable long[] activeTracks) {
        MediaLoadRequestData.Builder loadBuilder =
                new MediaLoadRequestData.Builder()
                        .setMediaInfo(mediaInfo)
                        .setAutoplay(autoPlay)
                        .setCurrentTime(Math.max(0L, playPositionMs));
        JSONObject customData = buildCustomData(request);
        if (customData.length() > 0) {
            loadBuilder.setCustomData(customData);
        }
        // With null, no active track ids are set on the request.
        if (activeTracks != null) {
            loadBuilder.setActiveTrackIds(activeTracks);
        }
        return loadBuilder.build();
    }

    public final MediaInfo buildMediaInfo(
            CastRequest request, boolean includeTracks, boolean includeCustomData) {
        // The metadata type is movie for every request, episodes included.
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        // The title falls back to the subtitle and then the media URL, so it is non-empty whenever
        // the URL is.
        metadata.putString(
                MediaMetadata.KEY_TITLE,
                firstNonEmpty(
                        CastRequest.getTitle(request),
                        CastRequest.getSubtitle(request),
                        CastRequest.getMediaUrl(request)));
        // "Live" is used only when there is no subtitle and the live flag is set.
        String detail = firstNonEmpty(
                CastRequest.getSubtitle(request), CastRequest.isLiveStream(request) ? "Live" : null);
        if (!TextUtils.isEmpty(detail)) {
            metadata.putString(MediaMetadata.KEY_SUBTITLE, detail);
        }
        addArtwork(metadata, CastRequest.getArtworkUrl(request));

        MediaInfo.Builder infoBuilder =
                new MediaInfo.Builder(CastRequest.getMediaUrl(request))
                        .setMetadata(metadata)
                        .setContentType(getMimeType(request))
                        .setStreamType(getStreamType(request));
        if (includeCustomData) {
            JSONObject customData = buildCustomData(request);
            if (customData.length() > 0) {
                infoBuilder.setCustomData(customData);
            }
        }
        if (includeTracks) {
            // Audio tracks come first, then subtitles. Their ids come from separate ranges, so the
            // merged list holds no clashes within those limits.
            List<MediaTrack> allTracks = new ArrayList<>();
            allTracks.addAll(buildAudioTracks(CastRequest.getAudioTracks(request)));
            allTracks.addAll(buildSubtitleTracks(CastRequest.getSubtitles(request)));
            if (!allTracks.isEmpty()) {
                infoBuilder.setMediaTracks(allTracks);
            }
        }
        return infoBuilder.build();
    }

    public CastRequest createMediaRequestFromStream(
            @Nullable Media media,
            String streamUrl,
            @Nullable MediaStream mediaStream,
            @Nullable ApiService apiService) {
        return buildMediaRequest(
                media,
                streamUrl,
                mediaStream != null ? mediaStream.getHeader() : null,
                mediaStream != null ? mediaStream.getUseragent() : null,
                (mediaStream != null && mediaStream.getHls() == 1)
                        || "application/x-mpegURL".equals(MediaUtils.detectMimeType(streamUrl)),
                apiService);
    }

    public CastRequest createMediaRequest(
            @Nullable Media media,
            String streamUrl,
            @Nullable String headers,
            @Nullable String userAgent,
            boolean liveStream) {
        return buildMediaRequest(media, streamUrl, headers, userAgent, liveStream, null);
    }

    public CastRequest buildMediaRequest(
            @Nullable Media media,
            String streamUrl,
            @Nullable String headers,
            @Nullable String userAgent,
            boolean liveStream,
            @Nullable ApiService apiService) {
        return new CastRequest.Builder()
                .setMediaUrl(streamUrl)
                .setTitle(getMediaTitle(media))
                .setSubtitle(getMediaSubtitle(media))
                .setArtworkUrl(getMediaArtwork(media))
                .setHeader(headers)
                .setUserAgent(userAgent)
                .setLiveStream(liveStream)
                .setContentInfo(mediaContentType(media), mediaContentId(media), null)
                .setVideos(media != null ? media.getVideos() : null)
                .setSubtitles(media != null ? media.getSubstitles() : null)
                .setTrackingInfo(apiService, media != null ? media.getImdbExternalId() : null, null, null)
                .build();
    }

    public final List buildSubtitleTracks(@Nullable List subtitleTracks) {
        // Null or empty input gives an immutable empty list.
        if (subtitleTracks == null || subtitleTracks.isEmpty()) {
            return Collections.emptyList();
        }
        long trackId = SUBTITLE_TRACK_ID_OFFSET;
        List<MediaTrack> mediaTracks = new ArrayList<>();
        for (MediaSubstitle subtitleTrack : (List<MediaSubstitle>) subtitleTracks) {
            if (subtitleTrack == null || TextUtils.isEmpty(subtitleTrack.getLink())) {
                continue;
            }
            try {
                // The id is taken before build runs, so an entry that throws still uses up its id.
                // Null or linkless entries skipped above use none, and later subtitles shift to
                // match.
                mediaTracks.add(
                        new MediaTrack.Builder(trackId++, MediaTrack.TYPE_TEXT)
                                .setName(
                                        firstNonEmpty(
                                                subtitleTrack.getName(), subtitleTrack.getLang(), "Subtitle"))
                                .setSubtype(MediaTrack.SUBTYPE_SUBTITLES)
                                .setContentId(subtitleTrack.getLink())
                                .setLanguage(
                                        firstNonEmpty(subtitleTrack.getLang(), subtitleTrack.getName(), "en"))
                                .setContentType(getSubtitleMimeType(subtitleTrack.getType()))
                                .build());
            } catch (Exception error) {
                Logger7.forTag(TAG).warn(error, "Skipping invalid subtitle track");
            }
        }
        return mediaTracks;
    }

    @Nullable
    public final String getMediaArtwork(@Nullable Media media) {
        if (media == null) {
            return null;
        }
        // The poster comes first, then the backdrop, then the image path.
        return firstNonEmpty(media.getPosterPath(), media.getBackdropPath(), media.getImagePath());
    }

    /**
     * Subtitle lookup needs both an ApiService and a non-empty IMDb id.
     */
    public final boolean canFetchSubtitles(@Nullable CastRequest request) {
        return request != null
                && CastRequest.getApiService(request) != null
                && !TextUtils.isEmpty(CastRequest.getImdbId(request));
    }

    public final boolean hasValidContentInfo(@Nullable CastRequest request) {
        boolean valid = false;
        // This requires a type and a key. Series and anime also need a number above 0, while other
        // types need no number.
        if (request != null
                && CastRequest.getContentType(request) != null
                && CastRequest.getContentKey(request) != null
                && (CastRequest.getContentType(request) != ContentType.SERIE
                && CastRequest.getContentType(request) != ContentType.ANIME
                || CastRequest.getNumber(request) != null && CastRequest.getNumber(request).intValue() > 0)) {
            // An anime entry whose content key equals its number is rejected even when every other
            // check passed.
            if (CastRequest.getContentType(request) == ContentType.ANIME
                    && CastRequest.getContentKey(request).equals(CastRequest.getNumber(request))) {
                return false;
            }
            valid = true;
        }
        return valid;
    }
}
