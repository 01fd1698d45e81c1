/*
 * Each constant carries the string the API expects, which getApiValue returns, while name() still
 * gives the Java constant name; for example, SERIE_EPISODE gives series_episode.
 */
package com.seldetia.data.model.comments;

public enum CommentTargetType {
    ANIME_EPISODE("anime_episode"), SERIE_EPISODE("series_episode"), REEL("reel");

    private final String apiValue;

    CommentTargetType(String apiValue) {
        this.apiValue = apiValue;
    }

    public String getApiValue() {
        return apiValue;
    }
}
