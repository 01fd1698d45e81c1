/*
 * Gson model for one watch-history record that keeps the JSON snake_case names in both its fields
 * and its accessors, such as getCurrent_position. It can hold a full Episode object next to the
 * plain episode_id.
 */
package com.seldetia.data.model.watchhistory;

import com.google.gson.annotations.SerializedName;
import com.seldetia.data.model.episode.Episode;

public class WatchHistory {
    @SerializedName("current_position")
    private int current_position;

    @SerializedName("duration")
    private int duration;

    @SerializedName("episode")
    private Episode episode;

    /**
     * This is a boxed Integer, as is watchable_id, so a missing or JSON null value stays null.
     * Unboxing either into an int without a check would throw NullPointerException.
     */
    @SerializedName("episode_id")
    private Integer episode_id;

    @SerializedName("id")
    private int id;

    @SerializedName("last_watched_at")
    private String last_watched_at;

    /**
     * Parsed as a double, separately from current_position and duration. The class computes
     * nothing from those two values, so this number is taken as sent.
     */
    @SerializedName("progress_percentage")
    private double progress_percentage;

    @SerializedName("watchable_id")
    private Integer watchable_id;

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

    public Integer getEpisode_id() {
        return episode_id;
    }

    public void setEpisode_id(Integer episode_id) {
        this.episode_id = episode_id;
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

    public double getProgress_percentage() {
        return progress_percentage;
    }

    public void setProgress_percentage(double progress_percentage) {
        this.progress_percentage = progress_percentage;
    }

    public Integer getWatchable_id() {
        return watchable_id;
    }

    public void setWatchable_id(Integer watchable_id) {
        this.watchable_id = watchable_id;
    }
}
