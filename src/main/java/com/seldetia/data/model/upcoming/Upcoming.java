package com.seldetia.data.model.upcoming;

import com.google.gson.annotations.SerializedName;

public class Upcoming {
    @SerializedName("id")
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
