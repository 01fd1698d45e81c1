/*
 * Describes one short video as Gson reads it: its video, thumbnail and poster URLs, title,
 * description, creator, tags, subtitle, quality, position, the media and episode it belongs to,
 * timestamps, and counts of views, likes and comments. Counts and ids are primitive ints and flags
 * are primitive booleans, so a missing key reads as 0 or false rather than null. Each of the two
 * flags has both a get accessor and an is accessor, and both return the same field.
 */
package com.seldetia.data.model.reel;

import com.google.gson.annotations.SerializedName;

public class Reel {
    /**
     * Read by both getActive and isActive, so setActive changes what both return.
     */
    @SerializedName("active")
    private boolean active;

    @SerializedName("comments_count")
    private int commentsCount;

    /**
     * Both timestamps are plain Strings with no parsing, so their format is whatever the JSON
     * sends.
     */
    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("creator")
    private String creator;

    @SerializedName("description")
    private String description;

    /**
     * duration and formatted_duration are separate Strings. Nothing here derives one from the
     * other, so updating one leaves the other unchanged.
     */
    @SerializedName("duration")
    private String duration;

    /**
     * A String, while mediaId is an int, so the two ids cannot be compared without a conversion.
     */
    @SerializedName("episode_id")
    private String episodeId;

    @SerializedName("formatted_duration")
    private String formattedDuration;

    @SerializedName("id")
    private int id;

    /**
     * Read by both getLikedByUser and isLikedByUser, and false when the key is missing.
     */
    @SerializedName("liked_by_user")
    private boolean likedByUser;

    /**
     * likesCount is not tied to likedByUser. Setting one leaves the other as it was, so code that
     * toggles a like must update both.
     */
    @SerializedName("likes_count")
    private int likesCount;

    /**
     * Stored as raw text, and any structure inside it is not parsed here.
     */
    @SerializedName("media_details")
    private String mediaDetails;

    /**
     * Reads as 0 when the key is absent, so a value of 0 cannot tell a missing link from a real id
     * of 0.
     */
    @SerializedName("media_id")
    private int mediaId;

    @SerializedName("media_type")
    private String mediaType;

    /**
     * Position is a String, so ordering reels by it compares text unless it is parsed first. For
     * example, "10" sorts before "9".
     */
    @SerializedName("position")
    private String position;

    @SerializedName("poster_path")
    private String posterPath;

    @SerializedName("quality")
    private String quality;

    @SerializedName("subtitle")
    private String subtitle;

    /**
     * Tags arrive as one String, not a list, so any splitting is up to the caller.
     */
    @SerializedName("tags")
    private String tags;

    @SerializedName("thumbnail_url")
    private String thumbnailUrl;

    @SerializedName("title")
    private String title;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("video_url")
    private String videoUrl;

    /**
     * A primitive int, so its range ends at 2147483647 and a missing key gives 0.
     */
    @SerializedName("views_count")
    private int viewsCount;

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
    }

    public String getFormattedDuration() {
        return formattedDuration;
    }

    public void setFormattedDuration(String formattedDuration) {
        this.formattedDuration = formattedDuration;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean getLikedByUser() {
        return likedByUser;
    }

    public void setLikedByUser(boolean likedByUser) {
        this.likedByUser = likedByUser;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public String getMediaDetails() {
        return mediaDetails;
    }

    public void setMediaDetails(String mediaDetails) {
        this.mediaDetails = mediaDetails;
    }

    public int getMediaId() {
        return mediaId;
    }

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public void setPosterPath(String posterPath) {
        this.posterPath = posterPath;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getViewsCount() {
        return viewsCount;
    }

    public void setViewsCount(int viewsCount) {
        this.viewsCount = viewsCount;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isLikedByUser() {
        return likedByUser;
    }
}
