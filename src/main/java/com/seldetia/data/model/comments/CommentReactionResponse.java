package com.seldetia.data.model.comments;

import com.google.gson.annotations.SerializedName;

public class CommentReactionResponse {
    @SerializedName("counts")
    private String counts;

    @SerializedName("my_reaction")
    private String myReaction;

    public String getCounts() {
        return counts;
    }

    public void setCounts(String counts) {
        this.counts = counts;
    }

    public String getMyReaction() {
        return myReaction;
    }

    public void setMyReaction(String myReaction) {
        this.myReaction = myReaction;
    }
}
