/*
 * Holds the integer status that Gson reads from a "status" key. A missing key leaves it at 0.
 */
package com.seldetia.data.model.media;

import com.google.gson.annotations.SerializedName;

public class StatusFav {
    @SerializedName("status")
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
