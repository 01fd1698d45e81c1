/*
 * Stores a downloaded item as a Media subclass keyed by its own downloadId, plus episode, season
 * and show fields held as plain values with getters and setters. The constructor sets the key and
 * passes tmdb id, backdrop, title and link to Media's setters, so those values live in Media's
 * fields. Everything else starts null or 0. getId is overridden to return downloadId.
 */
package com.seldetia.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A downloaded episode or title, kept in the download table. Its own id is the primary key; the rest of the title comes from Media. */
@Entity(tableName = "download", inheritSuperIndices = true)
public class Download extends Media {
    /**
     * There is no setter for downloadId, so the constructor is the only place it is set.
     */
    @PrimaryKey
    @NonNull
    private String downloadId;
    private String currentEpisodeId;
    private String episodeId;
    private String episodeName;
    private String episodeNumber;
    private String mediaId;
    /**
     * An unset mode reads 0.
     */
    private int mode;
    private String originalTitle;
    private String seasonId;
    private String seasonName;
    private String seasonNumber;
    private String seasonTitle;
    private String seriesName;
    private String showId;
    private String showName;
    /**
     * A primitive int, unlike the boxed skiprecapStartIn on AddedSearch, so it cannot hold null
     * and reads 0 until set.
     */
    private int skipRecapStartIn;
    private String stillPath;

    /**
     * The id parameter goes straight to downloadId, not through setId, while the other four
     * arguments go through Media's setters.
     */
    public Download(String id, String tmdbId, String backdropPath, String title, String link) {
        this.downloadId = id;
        setTmdbId(tmdbId);
        setBackdropPath(backdropPath);
        setTitle(title);
        setLink(link);
    }

    /**
     * Reads downloadId, which only the constructor sets.
     */
    @Override
    public String getId() {
        return downloadId;
    }

    @NonNull
    public String getDownloadId() {
        return downloadId;
    }

    public String getCurrentEpisodeId() {
        return currentEpisodeId;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public String getEpisodeName() {
        return episodeName;
    }

    public String getEpisodeNumber() {
        return episodeNumber;
    }

    public String getMediaId() {
        return mediaId;
    }

    public int getMode() {
        return mode;
    }

    public String getOriginalTitle() {
        return originalTitle;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public String getSeasonTitle() {
        return seasonTitle;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public String getShowId() {
        return showId;
    }

    public String getShowName() {
        return showName;
    }

    public int getSkipRecapStartIn() {
        return skipRecapStartIn;
    }

    public String getStillPath() {
        return stillPath;
    }

    public void setCurrentEpisodeId(String currentEpisodeId) {
        this.currentEpisodeId = currentEpisodeId;
    }

    public void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
    }

    public void setEpisodeName(String episodeName) {
        this.episodeName = episodeName;
    }

    /**
     * Episode and season numbers are strings, so under string comparison "10" sorts before "2".
     */
    public void setEpisodeNumber(String episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setOriginalTitle(String originalTitle) {
        this.originalTitle = originalTitle;
    }

    public void setSeasonId(String seasonId) {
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

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setSkipRecapStartIn(int skipRecapStartIn) {
        this.skipRecapStartIn = skipRecapStartIn;
    }

    public void setStillPath(String stillPath) {
        this.stillPath = stillPath;
    }
}
