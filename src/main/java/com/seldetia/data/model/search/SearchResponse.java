/*
 * Gson model for a search reply whose matches may arrive under the search key, the results key, or
 * both, as two separate lists.
 */
package com.seldetia.data.model.search;

import com.google.gson.annotations.SerializedName;
import com.seldetia.data.local.entity.Media;
import java.util.List;

public class SearchResponse {
    @SerializedName("search")
    private List<Media> search;

    @SerializedName("results")
    private List<Media> results;

    /**
     * Null when the results key is absent. Only the search list has a setter.
     */
    public List<Media> getResults() {
        return results;
    }

    public List<Media> getSearch() {
        return search;
    }

    public void setSearch(List<Media> search) {
        this.search = search;
    }
}
