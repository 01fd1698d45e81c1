/*
 * Serves as one shared Gson target for several kinds of reply. Whichever keys a given reply
 * carries are filled and the rest stay null, so callers must null-check the part they expect. The
 * singular episode key and the plural episodes key go into two separate lists, and neither is
 * copied into the other. Credits are read into Media objects and have only a getter, because Gson
 * writes the field directly.
 */
package com.seldetia.data.model;

import com.google.gson.annotations.SerializedName;
import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.comments.Comment;
import com.seldetia.data.model.episode.Episode;
import com.seldetia.data.model.episode.LatestEpisodes;
import com.seldetia.data.model.plans.Plan;
import java.util.List;

public class MovieResponse {
    @SerializedName("comments")
    private List<Comment> comments;

    /** A cast member's titles (credits/movie, credits/serie). */
    @SerializedName("credits")
    private List<Media> credits;

    /**
     * This is boxed, so a reply without comments_count reads as null rather than 0.
     */
    @SerializedName("comments_count")
    private Integer commentsCount;

    @SerializedName("episode")
    private List<Episode> episode;

    @SerializedName("episodes")
    private List<Episode> episodes;

    @SerializedName("latest_episodes")
    private List<LatestEpisodes> latestEpisodes;

    @SerializedName("plans")
    private List<Plan> plans;

    public List<Media> getCredits() {
        return credits;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    public Integer getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(Integer commentsCount) {
        this.commentsCount = commentsCount;
    }

    public List<Episode> getEpisode() {
        return episode;
    }

    public void setEpisode(List<Episode> episode) {
        this.episode = episode;
    }

    public List<Episode> getEpisodes() {
        return episodes;
    }

    public void setEpisodes(List<Episode> episodes) {
        this.episodes = episodes;
    }

    public List<LatestEpisodes> getLatestEpisodes() {
        return latestEpisodes;
    }

    public void setLatestEpisodes(List<LatestEpisodes> latestEpisodes) {
        this.latestEpisodes = latestEpisodes;
    }

    public List<Plan> getPlans() {
        return plans;
    }

    public void setPlans(List<Plan> plans) {
        this.plans = plans;
    }
}
