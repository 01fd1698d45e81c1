/*
 * Holds the filter options the server offers: genres as Genre objects, server names as strings,
 * and the oldest release date as an unparsed string. Gson fills each field from its snake_case
 * key, and any key missing from the JSON leaves that field null.
 */
package com.seldetia.data.model;

import com.google.gson.annotations.SerializedName;
import com.seldetia.data.model.genres.Genre;
import java.util.List;

public class FilterOptionsResponse {
    @SerializedName("genres")
    private List<Genre> genres;

    @SerializedName("oldest_release_date")
    private String oldestReleaseDate;

    @SerializedName("servers")
    private List<String> servers;

    public List<Genre> getGenres() {
        return genres;
    }

    public void setGenres(List<Genre> genres) {
        this.genres = genres;
    }

    public String getOldestReleaseDate() {
        return oldestReleaseDate;
    }

    public void setOldestReleaseDate(String oldestReleaseDate) {
        this.oldestReleaseDate = oldestReleaseDate;
    }

    public List<String> getServers() {
        return servers;
    }

    public void setServers(List<String> servers) {
        this.servers = servers;
    }
}
