/*
 * Gson model for one season: its id, its number and its list of episodes, each null when its key
 * is absent.
 */
package com.seldetia.data.model.serie;

import com.google.gson.annotations.SerializedName;
import com.seldetia.data.model.episode.Episode;
import java.util.List;

public class Season {
    @SerializedName("episodes")
    private List<Episode> episodes;

    @SerializedName("id")
    private String id;

    /**
     * A String, so ordering seasons needs parsing: compared as text, "10" sorts before "2".
     */
    @SerializedName("season_number")
    private String seasonNumber;

    public List<Episode> getEpisodes() {
        return episodes;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show through getEpisodes.
     */
    public void setEpisodes(List<Episode> episodes) {
        this.episodes = episodes;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public void setSeasonNumber(String seasonNumber) {
        this.seasonNumber = seasonNumber;
    }
}
