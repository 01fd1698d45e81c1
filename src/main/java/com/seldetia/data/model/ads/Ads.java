package com.seldetia.data.model.ads;

import com.google.gson.annotations.SerializedName;

public class Ads {
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
