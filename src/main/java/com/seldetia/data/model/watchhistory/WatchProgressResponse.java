/*
 * Wraps one progress record under the JSON key data; getData returns null when the key is absent
 * from the response.
 */
package com.seldetia.data.model.watchhistory;

import com.google.gson.annotations.SerializedName;

public class WatchProgressResponse {
    @SerializedName("data")
    private WatchHistory data;

    public WatchHistory getData() {
        return data;
    }

    public void setData(WatchHistory data) {
        this.data = data;
    }
}
