/*
 * Reads ad settings from JSON. custom_vast becomes an int that is 0 when the key is missing, and
 * id becomes a string that stays null.
 */
package com.seldetia.data.model.ads;

import com.google.gson.annotations.SerializedName;

public class Ads {
    @SerializedName("custom_vast")
    private int customVast;

    @SerializedName("id")
    private String id;

    public int getCustomVast() {
        return customVast;
    }

    public void setCustomVast(int customVast) {
        this.customVast = customVast;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
