/*
 * Maps the watched episode ids; when the key is missing Gson leaves the list null rather than
 * empty, so callers must check before iterating.
 */
package com.seldetia.data.model.watchhistory;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class WatchedEpisodesResponse {
    @SerializedName("watched_episode_ids")
    private List<Integer> watchedEpisodeIds;

    public List<Integer> getWatchedEpisodeIds() {
        return watchedEpisodeIds;
    }

    public void setWatchedEpisodeIds(List<Integer> watchedEpisodeIds) {
        this.watchedEpisodeIds = watchedEpisodeIds;
    }
}
