/*
 * Holds a profile's activity summary: a list of activity items, the latest liked, commented and
 * watched item, and three counters. ActivityItem is the single item shape used both in the list
 * and in each Latest slot. The nested classes have getters only, so their values come only from
 * Gson filling the fields.
 */
package com.seldetia.data.model.auth;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ProfileActivityResponse {
    @SerializedName("activity")
    private List<ActivityItem> activity;

    @SerializedName("latest")
    private Latest latest;

    @SerializedName("stats")
    private Stats stats;

    public List<ActivityItem> getActivity() {
        return activity;
    }

    public void setActivity(List<ActivityItem> activity) {
        this.activity = activity;
    }

    public Latest getLatest() {
        return latest;
    }

    public void setLatest(Latest latest) {
        this.latest = latest;
    }

    public Stats getStats() {
        return stats;
    }

    public void setStats(Stats stats) {
        this.stats = stats;
    }

    /**
     * These counts are ints, so a key missing from the reply reads as 0, the same as a real zero.
     */
    public static class Stats {
        @SerializedName("favorites")
        private int favorites;

        @SerializedName("comments")
        private int comments;

        @SerializedName("watched")
        private int watched;

        public int getFavorites() {
            return favorites;
        }

        public int getComments() {
            return comments;
        }

        public int getWatched() {
            return watched;
        }
    }

    /**
     * Each slot holds a single item, or null when its key is absent from the JSON.
     */
    public static class Latest {
        @SerializedName("liked")
        private ActivityItem liked;

        @SerializedName("comment")
        private ActivityItem comment;

        @SerializedName("watched")
        private ActivityItem watched;

        public ActivityItem getLiked() {
            return liked;
        }

        public ActivityItem getComment() {
            return comment;
        }

        public ActivityItem getWatched() {
            return watched;
        }
    }

    /**
     * Every field is a plain string with no parsing, left null when its key is absent.
     */
    public static class ActivityItem {
        @SerializedName("type")
        private String type;

        @SerializedName("title")
        private String title;

        @SerializedName("subtitle")
        private String subtitle;

        @SerializedName("label")
        private String label;

        @SerializedName("image")
        private String image;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getLabel() {
            return label;
        }

        public String getImage() {
            return image;
        }
    }
}
