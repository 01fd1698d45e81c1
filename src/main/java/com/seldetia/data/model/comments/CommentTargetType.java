package com.seldetia.data.model.comments;

public enum CommentTargetType {
    MOVIE("movie"), SERIE("serie"), EPISODE("episode"), ANIME("anime"), ANIME_EPISODE("anime_episode"), REEL("reel");

    private final String apiValue;

    CommentTargetType(String apiValue) {
        this.apiValue = apiValue;
    }

    public String getApiValue() {
        return apiValue;
    }
}
