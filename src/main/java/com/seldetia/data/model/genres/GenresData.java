/*
 * Carries one JSON response that holds four lists side by side: genres, media items under
 * "globaldata", featured entries and networks. Gson fills each list from its key, and any list
 * whose key is missing stays null, so callers check before iterating. Only genres and globaldata
 * have setters; featured and networks are read-only once parsed.
 */
package com.seldetia.data.model.genres;

import com.google.gson.annotations.SerializedName;
import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.featureds.Featured;
import com.seldetia.data.model.networks.Network;
import java.util.List;

public class GenresData {
    @SerializedName("genres")
    private List<Genre> genres;

    @SerializedName("globaldata")
    private List<Media> globaldata;

    @SerializedName("featured")
    private List<Featured> featured;

    @SerializedName("networks")
    private List<Network> networks;

    public List<Genre> getGenres() {
        return genres;
    }

    public void setGenres(List<Genre> genres) {
        this.genres = genres;
    }

    public List<Media> getGlobaldata() {
        return globaldata;
    }

    public void setGlobaldata(List<Media> globaldata) {
        this.globaldata = globaldata;
    }

    public List<Featured> getFeatured() {
        return featured;
    }

    public List<Network> getNetworks() {
        return networks;
    }
}
