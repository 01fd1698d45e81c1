/*
 * Holds a collection summary read from JSON: the id kept as a string, the name, and the
 * poster_path. Any key missing from the reply leaves its field null.
 */
package com.seldetia.data.model.collections;

import com.google.gson.annotations.SerializedName;

public class MediaCollection {
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("poster_path")
    private String posterPath;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public void setPosterPath(String posterPath) {
        this.posterPath = posterPath;
    }
}
