/*
 * Stores one row of the history table through Room, building on Media for the shared tmdb id,
 * poster, title, backdrop and link. The constructor passes those five values to Media's setters
 * and keeps only the id in historyId, the primary key, which the getId override returns, so
 * callers reading the id through Media get this history key. The other fields are plain columns,
 * each filled by its own setter after construction, and none is derived from another. Overloaded
 * setters let episode and stream ids arrive as Integer or String, but both overloads store a
 * String.
 */
package com.seldetia.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A watched episode or title, kept in the history table so playback can resume. Its own id is the primary key; the rest of the title comes from Media. */
@Entity(tableName = "history", inheritSuperIndices = true)
public class History extends Media {
    /**
     * Room uses this key to tell rows apart and requires it to be non-null. The constructor copies
     * its id argument here without any check.
     */
    @PrimaryKey
    @NonNull
    private String historyId;
    private String episodeId;
    private int episodeIndex;
    private String episodeKey;
    private String episodeName;
    private String episodeNumber;
    private String imdbId;
    private String mediaBackdrop;
    private String mediaId;
    private String mediaSubtitle;
    /**
     * Like episodeIndex, seasonId and userMainId, this is a primitive int, so it reads 0 rather
     * than null before its setter runs.
     */
    private int position;
    private String poster;
    private String profileId;
    private int userMainId;
    private int seasonId;
    private String seasonName;
    private String seasonNumber;
    private String seasonTitle;
    /**
     * serieId and seriesId are independent columns with their own setters and getters, and writing
     * one leaves the other unchanged.
     */
    private String serieId;
    private String seriesId;
    private String seriesTitle;
    private String showId;
    private String still;
    private String stillPath;
    private String streamId;

    public History(String id, String tmdbId, String posterPath, String title, String backdropPath, String link) {
        this.historyId = id;
        setTmdbId(tmdbId);
        setPosterPath(posterPath);
        setTitle(title);
        setBackdropPath(backdropPath);
        setLink(link);
    }

    /**
     * Returns only historyId, so any code that treats this object as Media sees the history key
     * here and never any id held by Media itself.
     */
    @Override
    public String getId() {
        return historyId;
    }

    /**
     * Converts with String.valueOf, so 5 is stored as "5". A null Integer is stored as the
     * four-letter text "null", not as a null column.
     */
    public void setEpisodeId(Integer episodeId) {
        this.episodeId = String.valueOf(episodeId);
    }

    public void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
    }

    public void setEpisodeIndex(int episodeIndex) {
        this.episodeIndex = episodeIndex;
    }

    public void setEpisodeKey(String episodeKey) {
        this.episodeKey = episodeKey;
    }

    public void setEpisodeName(String episodeName) {
        this.episodeName = episodeName;
    }

    public void setEpisodeNumber(String episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public void setImdbId(String imdbId) {
        this.imdbId = imdbId;
    }

    public void setMediaBackdrop(String mediaBackdrop) {
        this.mediaBackdrop = mediaBackdrop;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setMediaSubtitle(String mediaSubtitle) {
        this.mediaSubtitle = mediaSubtitle;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public void setUserMainId(int userMainId) {
        this.userMainId = userMainId;
    }

    public void setSeasonId(int seasonId) {
        this.seasonId = seasonId;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public void setSeasonNumber(String seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public void setSeasonTitle(String seasonTitle) {
        this.seasonTitle = seasonTitle;
    }

    public void setSerieId(String serieId) {
        this.serieId = serieId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public void setSeriesTitle(String seriesTitle) {
        this.seriesTitle = seriesTitle;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public void setStill(String still) {
        this.still = still;
    }

    public void setStillPath(String stillPath) {
        this.stillPath = stillPath;
    }

    /**
     * Uses the same conversion as the Integer episode id setter: the number becomes its decimal
     * text, and null becomes "null".
     */
    public void setStreamId(Integer streamId) {
        this.streamId = String.valueOf(streamId);
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    // The player's history rows also keep the server, quality and title fields it was played with.
    private String quality;
    /**
     * Unlike the int columns above, this is a boxed Integer, so a row can hold no server at all
     * instead of 0.
     */
    private Integer serverId;
    private String mediaType;
    private String mediaGenre;
    private String mediaCover;
    private String externalId;

    public String getQuality() { return quality; }
    public void setQuality(String quality) { this.quality = quality; }
    public Integer getServerId() { return serverId; }
    public void setServerId(Integer serverId) { this.serverId = serverId; }
    public String getMediaType() { return mediaType; }
    public void setMediaType(String mediaType) { this.mediaType = mediaType; }
    public String getMediaGenre() { return mediaGenre; }
    public void setMediaGenre(String mediaGenre) { this.mediaGenre = mediaGenre; }
    public String getMediaCover() { return mediaCover; }
    public void setMediaCover(String mediaCover) { this.mediaCover = mediaCover; }
    public String getExternalId() { return externalId; }
    public void setExternalId(String externalId) { this.externalId = externalId; }

    // Read by WatchHistoryDaoImpl, which keeps these in the history table's own columns.
    public String getProfileId() { return profileId; }
    public int getUserMainId() { return userMainId; }
    public String getSeriesId() { return seriesId; }
    public String getSeriesTitle() { return seriesTitle; }
    public String getSeasonNumber() { return seasonNumber; }
    public int getSeasonId() { return seasonId; }
    public String getSeasonName() { return seasonName; }
    public String getEpisodeId() { return episodeId; }
    public String getEpisodeNumber() { return episodeNumber; }
    public String getEpisodeName() { return episodeName; }
    public int getEpisodeIndex() { return episodeIndex; }
    public int getPosition() { return position; }

    // Accessors for the remaining columns of the history table.
    @NonNull
    public String getHistoryId() { return historyId; }
    /**
     * Replaces the primary key. After an existing row's id is changed, Room's next insert or
     * update matches the object against the row with the new key.
     */
    public void setHistoryId(@NonNull String historyId) { this.historyId = historyId; }
    public String getEpisodeKey() { return episodeKey; }
    public String getImdbId() { return imdbId; }
    public String getMediaBackdrop() { return mediaBackdrop; }
    public String getMediaId() { return mediaId; }
    public String getMediaSubtitle() { return mediaSubtitle; }
    public String getPoster() { return poster; }
    public String getSeasonTitle() { return seasonTitle; }
    public String getSerieId() { return serieId; }
    public String getShowId() { return showId; }
    public String getStill() { return still; }
    public String getStillPath() { return stillPath; }
    public String getStreamId() { return streamId; }
}
