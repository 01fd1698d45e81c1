/*
 * Holds one watch-history entry as Gson maps it from the backend's JSON, each field bound to the
 * snake_case key its annotation names; keys absent from the payload leave the field at 0, 0.0 or
 * null. The anime, movie and serie fields share the Media type, and nothing here ties any of them
 * to the type string. WatchHistoryDiffCallback reads id for row identity, and position, duration
 * and the last-watched text for content.
 */
package com.seldetia.data.model.watchhistory;

import com.google.gson.annotations.SerializedName;
import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.episode.Episode;
import com.seldetia.data.model.serie.Season;

public class WatchHistoryItem {
    @SerializedName("anime")
    private Media anime;

    @SerializedName("current_position")
    private int current_position;

    @SerializedName("duration")
    private int duration;

    @SerializedName("episode")
    private Episode episode;

    /**
     * Row identity in the list diff: two entries with equal ids are treated as one row even when
     * every other field differs.
     */
    @SerializedName("id")
    private int id;

    /**
     * Kept as the raw JSON string and never parsed here; the diff compares it with equals, so a
     * change only in its formatting still counts as changed content.
     */
    @SerializedName("last_watched_at")
    private String last_watched_at;

    @SerializedName("movie")
    private Media movie;

    /**
     * Taken as the server sends it; it is not derived here from current_position and duration.
     */
    @SerializedName("progress_percentage")
    private double progress_percentage;

    @SerializedName("season")
    private Season season;

    @SerializedName("serie")
    private Media serie;

    @SerializedName("type")
    private String type;

    public Media getAnime() {
        return anime;
    }

    public void setAnime(Media anime) {
        this.anime = anime;
    }

    public int getCurrent_position() {
        return current_position;
    }

    public void setCurrent_position(int current_position) {
        this.current_position = current_position;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public Episode getEpisode() {
        return episode;
    }

    public void setEpisode(Episode episode) {
        this.episode = episode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLast_watched_at() {
        return last_watched_at;
    }

    public void setLast_watched_at(String last_watched_at) {
        this.last_watched_at = last_watched_at;
    }

    public Media getMovie() {
        return movie;
    }

    public void setMovie(Media movie) {
        this.movie = movie;
    }

    public double getProgress_percentage() {
        return progress_percentage;
    }

    public void setProgress_percentage(double progress_percentage) {
        this.progress_percentage = progress_percentage;
    }

    public Season getSeason() {
        return season;
    }

    public void setSeason(Season season) {
        this.season = season;
    }

    public Media getSerie() {
        return serie;
    }

    public void setSerie(Media serie) {
        this.serie = serie;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
