/*
 * Describes one network as Gson reads it: a string id, a name and a logo path. The id is a String,
 * unlike Genre's int id, so code that matches networks must compare ids as text.
 */
package com.seldetia.data.model.networks;

import com.google.gson.annotations.SerializedName;

public class Network {
    @SerializedName("id")
    private String id;

    @SerializedName("logo_path")
    private String logoPath;

    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
