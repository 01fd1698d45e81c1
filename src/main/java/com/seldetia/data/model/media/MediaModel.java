/*
 * Carries everything about one playable item: its stream and subtitle URLs, cover images, episode
 * and season identifiers, quality, recap timing, vote average, request headers and the drm
 * settings. Gson fills it from snake_case keys. The static media factory builds one from loosely
 * typed values instead, passing each Object argument through toInt, toStr or toFloat so that
 * numbers, numeric strings and null all land in the declared field type. It is
 * java.io.Serializable, so the Map field serializes only if the map put into it does.
 */
package com.seldetia.data.model.media;

import com.google.gson.annotations.SerializedName;

public class MediaModel implements java.io.Serializable {
    @SerializedName("click_through_url")
    private String clickThroughUrl;

    @SerializedName("current_ep_name")
    private String currentEpName;

    /**
     * Kept as a String. The factory turns any value into text with toStr, so a numeric 3 is stored
     * as "3".
     */
    @SerializedName("current_ep_tmdb_number")
    private String currentEpTmdbNumber;

    @SerializedName("current_external_id")
    private String currentExternalId;

    @SerializedName("current_quality")
    private String currentQuality;

    @SerializedName("current_seasons_number")
    private String currentSeasonsNumber;

    @SerializedName("custom_drm_key")
    private boolean customDrmKey;

    /**
     * Kept as a primitive int, so a missing "drm" key reads as 0. The factory also falls back to 0
     * when its drm argument is null or not numeric.
     */
    @SerializedName("drm")
    private int drm;

    @SerializedName("drm_license_uri")
    private String drmLicenseUri;

    @SerializedName("drm_uuid")
    private String drmUUID;

    /**
     * Integer rather than int, so null can mark an absent episode id. The factory passes null as
     * the fallback for it.
     */
    @SerializedName("ep_id")
    private Integer epId;

    @SerializedName("ep_imdb")
    private String epImdb;

    /**
     * Assigned directly by the factory without conversion, so a null argument is stored as null.
     */
    @SerializedName("episode_postion_number")
    private Integer episodePostionNumber;

    /**
     * getSkiprecapStartIn, hasRecap and hlscustomformat are primitive ints. The factory sets each
     * of them to 0 when given null or text that is not an integer.
     */
    @SerializedName("get_skiprecap_start_in")
    private int getSkiprecapStartIn;

    @SerializedName("has_recap")
    private int hasRecap;

    @SerializedName("hlscustomformat")
    private int hlscustomformat;

    /**
     * Integer, so it can stay null. Unlike hlscustomformat, the factory keeps null here when the
     * argument is missing or unparseable.
     */
    @SerializedName("is_premuim")
    private Integer isPremuim;

    @SerializedName("media_cover")
    private String mediaCover;

    @SerializedName("media_cover_history")
    private String mediaCoverHistory;

    @SerializedName("media_genre")
    private String mediaGenre;

    @SerializedName("media_genres")
    private String mediaGenres;

    @SerializedName("media_name")
    private String mediaName;

    @SerializedName("media_substitle_url")
    private String mediaSubstitleUrl;

    @SerializedName("media_url")
    private String mediaUrl;

    /**
     * Header name to value pairs from the "request_headers" key. The factory never sets this
     * field, so models it builds carry null here.
     */
    @SerializedName("request_headers")
    private java.util.Map<String, String> requestHeaders;

    @SerializedName("season_id")
    private String seasonId;

    @SerializedName("serie_name")
    private String serieName;

    @SerializedName("tv_season_id")
    private String tvSeasonId;

    @SerializedName("type")
    private String type;

    @SerializedName("videoid")
    private String videoid;

    /**
     * A float primitive. The factory's toFloat turns null or non-numeric text into 0f.
     */
    @SerializedName("vote_average")
    private float voteAverage;

    /**
     * Read from the "ad" key and exposed only through isAd. There is no setter, and the factory
     * leaves it false.
     */
    @SerializedName("ad")
    private boolean ad;

    public String getClickThroughUrl() {
        return clickThroughUrl;
    }

    public void setClickThroughUrl(String clickThroughUrl) {
        this.clickThroughUrl = clickThroughUrl;
    }

    public String getCurrentEpName() {
        return currentEpName;
    }

    public void setCurrentEpName(String currentEpName) {
        this.currentEpName = currentEpName;
    }

    public String getCurrentEpTmdbNumber() {
        return currentEpTmdbNumber;
    }

    public void setCurrentEpTmdbNumber(String currentEpTmdbNumber) {
        this.currentEpTmdbNumber = currentEpTmdbNumber;
    }

    public String getCurrentExternalId() {
        return currentExternalId;
    }

    public void setCurrentExternalId(String currentExternalId) {
        this.currentExternalId = currentExternalId;
    }

    public String getCurrentQuality() {
        return currentQuality;
    }

    public void setCurrentQuality(String currentQuality) {
        this.currentQuality = currentQuality;
    }

    public String getCurrentSeasonsNumber() {
        return currentSeasonsNumber;
    }

    public void setCurrentSeasonsNumber(String currentSeasonsNumber) {
        this.currentSeasonsNumber = currentSeasonsNumber;
    }

    public boolean getCustomDrmKey() {
        return customDrmKey;
    }

    public void setCustomDrmKey(boolean customDrmKey) {
        this.customDrmKey = customDrmKey;
    }

    public int getDrm() {
        return drm;
    }

    public void setDrm(int drm) {
        this.drm = drm;
    }

    public String getDrmLicenseUri() {
        return drmLicenseUri;
    }

    public void setDrmLicenseUri(String drmLicenseUri) {
        this.drmLicenseUri = drmLicenseUri;
    }

    public String getDrmUUID() {
        return drmUUID;
    }

    public void setDrmUUID(String drmUUID) {
        this.drmUUID = drmUUID;
    }

    public Integer getEpId() {
        return epId;
    }

    public void setEpId(Integer epId) {
        this.epId = epId;
    }

    public String getEpImdb() {
        return epImdb;
    }

    public void setEpImdb(String epImdb) {
        this.epImdb = epImdb;
    }

    public Integer getEpisodePostionNumber() {
        return episodePostionNumber;
    }

    public void setEpisodePostionNumber(Integer episodePostionNumber) {
        this.episodePostionNumber = episodePostionNumber;
    }

    public int getGetSkiprecapStartIn() {
        return getSkiprecapStartIn;
    }

    public void setGetSkiprecapStartIn(int getSkiprecapStartIn) {
        this.getSkiprecapStartIn = getSkiprecapStartIn;
    }

    public int getHasRecap() {
        return hasRecap;
    }

    public void setHasRecap(int hasRecap) {
        this.hasRecap = hasRecap;
    }

    public int getHlscustomformat() {
        return hlscustomformat;
    }

    public void setHlscustomformat(int hlscustomformat) {
        this.hlscustomformat = hlscustomformat;
    }

    public Integer getIsPremuim() {
        return isPremuim;
    }

    public void setIsPremuim(Integer isPremuim) {
        this.isPremuim = isPremuim;
    }

    public String getMediaCover() {
        return mediaCover;
    }

    public void setMediaCover(String mediaCover) {
        this.mediaCover = mediaCover;
    }

    public String getMediaCoverHistory() {
        return mediaCoverHistory;
    }

    public void setMediaCoverHistory(String mediaCoverHistory) {
        this.mediaCoverHistory = mediaCoverHistory;
    }

    public String getMediaGenre() {
        return mediaGenre;
    }

    public void setMediaGenre(String mediaGenre) {
        this.mediaGenre = mediaGenre;
    }

    public String getMediaGenres() {
        return mediaGenres;
    }

    public void setMediaGenres(String mediaGenres) {
        this.mediaGenres = mediaGenres;
    }

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public String getMediaSubstitleUrl() {
        return mediaSubstitleUrl;
    }

    public void setMediaSubstitleUrl(String mediaSubstitleUrl) {
        this.mediaSubstitleUrl = mediaSubstitleUrl;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public java.util.Map<String, String> getRequestHeaders() {
        return requestHeaders;
    }

    public void setRequestHeaders(java.util.Map<String, String> requestHeaders) {
        this.requestHeaders = requestHeaders;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public String getSerieName() {
        return serieName;
    }

    public void setSerieName(String serieName) {
        this.serieName = serieName;
    }

    public String getTvSeasonId() {
        return tvSeasonId;
    }

    public void setTvSeasonId(String tvSeasonId) {
        this.tvSeasonId = tvSeasonId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVideoid() {
        return videoid;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    public float getVoteAverage() {
        return voteAverage;
    }

    public void setVoteAverage(float voteAverage) {
        this.voteAverage = voteAverage;
    }

    public boolean isAd() {
        return ad;
    }

    /**
     * Builds a model from 29 positional arguments. String parameters are assigned as given, while
     * Object parameters are converted by the helpers below. For example, hasRecap "1" becomes 1,
     * epId "abc" becomes null, hlscustomformat null becomes 0, voteAverage " 7.5 " becomes 7.5f
     * and serieName 42 becomes "42". The fields with no matching parameter, requestHeaders,
     * customDrmKey and ad, keep their defaults.
     */
    public static MediaModel media(String videoid, String mediaSubstitleUrl, String currentQuality, String type,
                                   String mediaName, String mediaUrl, String mediaCover, String clickThroughUrl,
                                   Object epId, String currentSeasonsNumber, Object epImdb, String tvSeasonId,
                                   String currentEpName, String seasonId, Integer episodePostionNumber,
                                   Object currentEpTmdbNumber, Object isPremuim, Object hlscustomformat, String mediaGenres,
                                   String currentExternalId, String mediaCoverHistory, Object hasRecap,
                                   Object getSkiprecapStartIn, Object mediaGenre, Object serieName, Object voteAverage,
                                   String drmUUID, String drmLicenseUri, Object drm) {
        MediaModel m = new MediaModel();
        m.videoid = videoid; m.mediaSubstitleUrl = mediaSubstitleUrl; m.currentQuality = currentQuality; m.type = type;
        m.mediaName = mediaName; m.mediaUrl = mediaUrl; m.mediaCover = mediaCover; m.clickThroughUrl = clickThroughUrl;
        m.epId = toInt(epId, null); m.currentSeasonsNumber = currentSeasonsNumber; m.epImdb = toStr(epImdb); m.tvSeasonId = tvSeasonId;
        m.currentEpName = currentEpName; m.seasonId = seasonId; m.episodePostionNumber = episodePostionNumber;
        // The Integer from toInt is unboxed into the int fields hlscustomformat, hasRecap,
        // getSkiprecapStartIn and drm, so their fallback must be non-null. A null fallback would
        // throw NullPointerException on missing input.
        m.currentEpTmdbNumber = toStr(currentEpTmdbNumber); m.isPremuim = toInt(isPremuim, null); m.hlscustomformat = toInt(hlscustomformat, 0);
        m.mediaGenres = mediaGenres; m.currentExternalId = currentExternalId; m.mediaCoverHistory = mediaCoverHistory;
        m.hasRecap = toInt(hasRecap, 0); m.getSkiprecapStartIn = toInt(getSkiprecapStartIn, 0); m.mediaGenre = toStr(mediaGenre);
        m.serieName = toStr(serieName); m.voteAverage = toFloat(voteAverage); m.drmUUID = drmUUID; m.drmLicenseUri = drmLicenseUri;
        m.drm = toInt(drm, 0);
        return m;
    }

    /**
     * Converts any value through its toString, so an Integer 5 becomes "5" and a Double 5.0
     * becomes "5.0". Null stays null.
     */
    private static String toStr(Object value) {
        return value == null ? null : value.toString();
    }

    /**
     * Numbers convert directly, so an Integer 8 gives 8.0f. Anything else is parsed from its
     * trimmed text, and null, or text that Float.parseFloat rejects, gives 0f. A stored 0f
     * therefore cannot be told apart from a failed parse.
     */
    private static float toFloat(Object value) {
        if (value instanceof Number) return ((Number) value).floatValue();
        try {
            return value == null ? 0f : Float.parseFloat(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * Returns the fallback for null. A Number is truncated by intValue, so 7.9 gives 7 and a Long
     * beyond the int range wraps around. Other values are trimmed and parsed as a decimal integer,
     * so " 12 " gives 12, while "7.5" or "" gives the fallback.
     */
    private static Integer toInt(Object value, Integer fallback) {
        if (value == null) return fallback;
        if (value instanceof Number) return ((Number) value).intValue();
        try {
            return Integer.valueOf(value.toString().trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
