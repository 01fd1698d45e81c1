/*
 * Holds the reply to a reaction change: the like and dislike totals inside Counts and the
 * resulting my_reaction string. The totals are strings, the same type Comment uses, so they can go
 * straight into its setters. counts is null if the reply omits it.
 */
package com.seldetia.data.model.comments;

import com.google.gson.annotations.SerializedName;

public class CommentReactionResponse {
    @SerializedName("counts")
    private Counts counts;

    /** The comment's reaction totals after the change. */
    public static class Counts {
        @SerializedName("likes_count")
        private String likesCount;

        @SerializedName("dislikes_count")
        private String dislikesCount;

        public String getLikesCount() {
            return likesCount;
        }

        public String getDislikesCount() {
            return dislikesCount;
        }
    }

    @SerializedName("my_reaction")
    private String myReaction;

    public Counts getCounts() {
        return counts;
    }

    public void setCounts(Counts counts) {
        this.counts = counts;
    }

    public String getMyReaction() {
        return myReaction;
    }

    public void setMyReaction(String myReaction) {
        this.myReaction = myReaction;
    }
}
