/*
 * Gson wrapper that reads the data array of the JSON into a list of WatchHistoryItem. The list is
 * null if data is absent.
 */
package com.seldetia.data.model.watchhistory;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ContinueWatchingResponse {
    @SerializedName("data")
    private List<WatchHistoryItem> data;

    public List<WatchHistoryItem> getData() {
        return data;
    }

    public void setData(List<WatchHistoryItem> data) {
        this.data = data;
    }
}
