/*
 * Lists three content kinds, each paired with the lowercase string returned by getApiValue.
 */
package com.seldetia.data.model.watchhistory;

public enum ContentType {
    MOVIE("movie"), SERIE("serie"), ANIME("anime");

    private final String apiValue;

    ContentType(String apiValue) {
        this.apiValue = apiValue;
    }

    public String getApiValue() {
        return apiValue;
    }
}
