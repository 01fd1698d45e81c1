/*
 * Holds one comment read from JSON: its text, the author's id, name and image, and reaction data.
 * The like and dislike counts arrive as strings, so callers must parse them before doing
 * arithmetic, and my_reaction is kept as a string too. The two timestamps, created_at and time,
 * are stored separately, as given.
 */
package com.seldetia.data.model.comments;

import com.google.gson.annotations.SerializedName;

public class Comment {
    @SerializedName("comment")
    private String comment;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("dislikes_count")
    private String dislikesCount;

    /**
     * Like userId, this is a boxed Integer, so a missing id reads as null instead of 0.
     */
    @SerializedName("id")
    private Integer id;

    /**
     * Uses the same string type as the counts in CommentReactionResponse, so updated totals can be
     * set here without conversion.
     */
    @SerializedName("likes_count")
    private String likesCount;

    @SerializedName("my_reaction")
    private String myReaction;

    @SerializedName("time")
    private String time;

    @SerializedName("user_id")
    private Integer userId;

    @SerializedName("user_name")
    private String userName;

    /**
     * The Java name keeps the underscore too, which gives the accessors getUser_image and
     * setUser_image.
     */
    @SerializedName("user_image")
    private String user_image;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getDislikesCount() {
        return dislikesCount;
    }

    public void setDislikesCount(String dislikesCount) {
        this.dislikesCount = dislikesCount;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(String likesCount) {
        this.likesCount = likesCount;
    }

    public String getMyReaction() {
        return myReaction;
    }

    public void setMyReaction(String myReaction) {
        this.myReaction = myReaction;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUser_image() {
        return user_image;
    }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }
}
