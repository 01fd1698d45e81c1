/*
 * Maps one episode record from JSON through Gson, with a getter and usually a setter for each key.
 * Playback sources arrive as two separate lists of EpisodeStream, videos and downloads, and the
 * substitles arrive as a list of MediaSubstitle. Each list setter stores the list it is given, not
 * a copy. The enable_* settings are ints, while the episode and season numbers, vote average, free
 * and isAnime are strings. The nullable Integer ids stay null when their key is absent, whereas
 * int and boolean fields fall back to 0 and false.
 */
package com.seldetia.data.model.episode;

import com.google.gson.annotations.SerializedName;
import com.seldetia.data.model.substitles.MediaSubstitle;
import java.util.List;

public class Episode {
    /**
     * Integer rather than int, so an absent or null key is kept as null instead of becoming 0.
     */
    @SerializedName("anime_episode_id")
    private Integer animeEpisodeId;

    /**
     * Holds EpisodeStream entries under the "downloads" key. The same type also fills videos, so
     * one stream class serves both lists.
     */
    @SerializedName("downloads")
    private List<EpisodeStream> downloads;

    /**
     * The enable_* keys are parsed as plain ints, so a JSON boolean in their place makes parsing
     * fail rather than mapping to 0 or 1.
     */
    @SerializedName("enable_ads_unlock")
    private int enableAdsUnlock;

    @SerializedName("enable_media_download")
    private int enableMediaDownload;

    @SerializedName("enable_stream")
    private int enableStream;

    @SerializedName("episode_id")
    private Integer episodeId;

    /**
     * Kept as a String as sent, so ordering episodes numerically needs parsing first. A plain
     * string sort puts "10" before "2".
     */
    @SerializedName("episode_number")
    private String episodeNumber;

    /**
     * Like isAnime, this holds the raw string from the JSON, so callers compare text rather than
     * test a boolean.
     */
    @SerializedName("free")
    private String free;

    @SerializedName("hasrecap")
    private int hasrecap;

    @SerializedName("hls")
    private int hls;

    @SerializedName("id")
    private Integer id;

    @SerializedName("is_anime")
    private String isAnime;

    @SerializedName("link")
    private String link;

    @SerializedName("name")
    private String name;

    @SerializedName("overview")
    private String overview;

    @SerializedName("poster_path")
    private String posterPath;

    @SerializedName("season_number")
    private String seasonNumber;

    @SerializedName("serie_tmdb")
    private Integer serieTmdb;

    @SerializedName("skiprecap_start_in")
    private int skiprecapStartIn;

    @SerializedName("still_path")
    private String stillPath;

    @SerializedName("tmdb_id")
    private Integer tmdbId;

    @SerializedName("type")
    private String type;

    @SerializedName("videos")
    private List<EpisodeStream> videos;

    /**
     * Stored as a String here, while LatestEpisodes and Featured parse their "vote_average" as a
     * float. Nothing converts values between the two.
     */
    @SerializedName("vote_average")
    private String voteAverage;

    /**
     * alreadyUnlocked and creditRequired have getters but no setters. Their values come from the
     * parsed "already_unlocked" and "credit_required" keys and default to false.
     */
    @SerializedName("already_unlocked")
    private boolean alreadyUnlocked;

    @SerializedName("credit_required")
    private boolean creditRequired;

    public Integer getAnimeEpisodeId() {
        return animeEpisodeId;
    }

    public void setAnimeEpisodeId(Integer animeEpisodeId) {
        this.animeEpisodeId = animeEpisodeId;
    }

    public List<EpisodeStream> getDownloads() {
        return downloads;
    }

    public void setDownloads(List<EpisodeStream> downloads) {
        this.downloads = downloads;
    }

    public int getEnableAdsUnlock() {
        return enableAdsUnlock;
    }

    public void setEnableAdsUnlock(int enableAdsUnlock) {
        this.enableAdsUnlock = enableAdsUnlock;
    }

    public int getEnableMediaDownload() {
        return enableMediaDownload;
    }

    public void setEnableMediaDownload(int enableMediaDownload) {
        this.enableMediaDownload = enableMediaDownload;
    }

    public int getEnableStream() {
        return enableStream;
    }

    public void setEnableStream(int enableStream) {
        this.enableStream = enableStream;
    }

    public Integer getEpisodeId() {
        return episodeId;
    }

    public void setEpisodeId(Integer episodeId) {
        this.episodeId = episodeId;
    }

    public String getEpisodeNumber() {
        return episodeNumber;
    }

    public void setEpisodeNumber(String episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public String getFree() {
        return free;
    }

    public void setFree(String free) {
        this.free = free;
    }

    public int getHasrecap() {
        return hasrecap;
    }

    public void setHasrecap(int hasrecap) {
        this.hasrecap = hasrecap;
    }

    public int getHls() {
        return hls;
    }

    public void setHls(int hls) {
        this.hls = hls;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getIsAnime() {
        return isAnime;
    }

    public void setIsAnime(String isAnime) {
        this.isAnime = isAnime;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOverview() {
        return overview;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public void setPosterPath(String posterPath) {
        this.posterPath = posterPath;
    }

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public void setSeasonNumber(String seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public Integer getSerieTmdb() {
        return serieTmdb;
    }

    public void setSerieTmdb(Integer serieTmdb) {
        this.serieTmdb = serieTmdb;
    }

    public int getSkiprecapStartIn() {
        return skiprecapStartIn;
    }

    public void setSkiprecapStartIn(int skiprecapStartIn) {
        this.skiprecapStartIn = skiprecapStartIn;
    }

    public String getStillPath() {
        return stillPath;
    }

    public void setStillPath(String stillPath) {
        this.stillPath = stillPath;
    }

    public Integer getTmdbId() {
        return tmdbId;
    }

    public void setTmdbId(Integer tmdbId) {
        this.tmdbId = tmdbId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<EpisodeStream> getVideos() {
        return videos;
    }

    public void setVideos(List<EpisodeStream> videos) {
        this.videos = videos;
    }

    public String getVoteAverage() {
        return voteAverage;
    }

    public void setVoteAverage(String voteAverage) {
        this.voteAverage = voteAverage;
    }

    public boolean isAlreadyUnlocked() {
        return alreadyUnlocked;
    }

    public boolean isCreditRequired() {
        return creditRequired;
    }

    /**
     * Declared after the getters; Gson maps fields by annotation, not by position, so this
     * placement does not affect parsing. The key is spelled "substitles" and must keep that
     * spelling to match the JSON.
     */
    @SerializedName("substitles")
    private List<MediaSubstitle> substitles;

    @SerializedName("imdb_external_id")
    private String imdbExternalId;

    @SerializedName("anime_imdb_external_id")
    private String animeImdbExternalId;

    public List<MediaSubstitle> getSubstitles() {
        return substitles;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getSubstitles.
     */
    public void setSubstitles(List<MediaSubstitle> substitles) {
        this.substitles = substitles;
    }

    public String getImdbExternalId() {
        return imdbExternalId;
    }

    public void setImdbExternalId(String imdbExternalId) {
        this.imdbExternalId = imdbExternalId;
    }

    public String getAnimeImdbExternalId() {
        return animeImdbExternalId;
    }

    public void setAnimeImdbExternalId(String animeImdbExternalId) {
        this.animeImdbExternalId = animeImdbExternalId;
    }
}
