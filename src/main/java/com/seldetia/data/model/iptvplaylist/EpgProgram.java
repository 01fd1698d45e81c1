/*
 * Holds the title of a playlist item's current program, read by Gson from the "title" key.
 */
package com.seldetia.data.model.iptvplaylist;

import com.google.gson.annotations.SerializedName;

public class EpgProgram {
    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
