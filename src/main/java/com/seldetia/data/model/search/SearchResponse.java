package com.seldetia.data.model.search;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class SearchResponse {
    @SerializedName("search")
    private List search;

    public List getSearch() {
        return search;
    }

    public void setSearch(List search) {
        this.search = search;
    }
}
