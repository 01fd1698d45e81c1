/*
 * Carries one progress report as the JSON body of saveProgress, each field under the snake_case
 * key its annotation names. The only constructor sets all seven fields; the setters let a caller
 * change any of them before the request is sent.
 */
package com.seldetia.data.model.watchhistory;

import com.google.gson.annotations.SerializedName;

public class WatchProgressRequest {
    @SerializedName("content_id")
    private int contentId;

    @SerializedName("content_type")
    private String contentType;

    @SerializedName("device_id")
    private String deviceId;

    @SerializedName("duration")
    private int duration;

    /**
     * Boxed so it can be null; with Gson's default settings a null field is left out of the JSON
     * instead of being written as null.
     */
    @SerializedName("episode_id")
    private Integer episodeId;

    @SerializedName("position")
    private int position;

    /**
     * Nullable like episodeId, and dropped from the JSON the same way when null.
     */
    @SerializedName("profile_id")
    private Integer profileId;

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public Integer getEpisodeId() {
        return episodeId;
    }

    public void setEpisodeId(Integer episodeId) {
        this.episodeId = episodeId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Integer getProfileId() {
        return profileId;
    }

    public void setProfileId(Integer profileId) {
        this.profileId = profileId;
    }

    /**
     * The parameter order differs from the field order, and episodeId/profileId and
     * position/duration share types, so swapping either pair still compiles and sends the wrong
     * values.
     */
    public WatchProgressRequest(String contentType, int contentId, Integer profileId, Integer episodeId, int position,
                                int duration, String deviceId) {
        this.contentType = contentType;
        this.contentId = contentId;
        this.profileId = profileId;
        this.episodeId = episodeId;
        this.position = position;
        this.duration = duration;
        this.deviceId = deviceId;
    }
}
