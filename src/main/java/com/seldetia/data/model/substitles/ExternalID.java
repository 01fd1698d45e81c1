/*
 * Gson model that reads one value, the imdb_id key, into imdbId. The field stays null when the key
 * is absent.
 */
package com.seldetia.data.model.substitles;

import com.google.gson.annotations.SerializedName;

public class ExternalID {
    @SerializedName("imdb_id")
    private String imdbId;

    public String getImdbId() {
        return imdbId;
    }

    public void setImdbId(String imdbId) {
        this.imdbId = imdbId;
    }
}
