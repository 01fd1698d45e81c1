/*
 * Holds one featured record as parsed by Gson: title, type, genre, quality, release date, poster
 * and miniposter paths, a background video, a custom link, a premuim marker and a vote average.
 * Every field has a plain getter and setter with no logic. Missing keys leave the strings and
 * featuredId null, the ints 0 and voteAverage 0.0.
 */
package com.seldetia.data.model.featureds;

import com.google.gson.annotations.SerializedName;

public class Featured {
    @SerializedName("backgroundvideo")
    private String backgroundvideo;

    @SerializedName("custom_link")
    private String customLink;

    /**
     * An int rather than a boolean. Nothing here decides whether miniposter is shown, and a JSON
     * true or false under this key would make parsing fail.
     */
    @SerializedName("enable_miniposter")
    private int enableMiniposter;

    /**
     * Integer, so an absent "featured_id" stays null. Unboxing getFeaturedId into an int would
     * then throw a NullPointerException.
     */
    @SerializedName("featured_id")
    private Integer featuredId;

    @SerializedName("genre")
    private String genre;

    @SerializedName("miniposter")
    private String miniposter;

    @SerializedName("poster_path")
    private String posterPath;

    /**
     * The annotation must keep the JSON's spelling "premuim"; changing it would leave this field
     * at 0.
     */
    @SerializedName("premuim")
    private int premuim;

    @SerializedName("quality")
    private String quality;

    /**
     * Kept as the raw string from the JSON; no date parsing or format check happens here.
     */
    @SerializedName("release_date")
    private String releaseDate;

    @SerializedName("title")
    private String title;

    @SerializedName("type")
    private String type;

    /**
     * A float here, matching LatestEpisodes but not Episode, which stores "vote_average" as a
     * String.
     */
    @SerializedName("vote_average")
    private float voteAverage;

    public String getBackgroundvideo() {
        return backgroundvideo;
    }

    public void setBackgroundvideo(String backgroundvideo) {
        this.backgroundvideo = backgroundvideo;
    }

    public String getCustomLink() {
        return customLink;
    }

    public void setCustomLink(String customLink) {
        this.customLink = customLink;
    }

    public int getEnableMiniposter() {
        return enableMiniposter;
    }

    public void setEnableMiniposter(int enableMiniposter) {
        this.enableMiniposter = enableMiniposter;
    }

    public Integer getFeaturedId() {
        return featuredId;
    }

    public void setFeaturedId(Integer featuredId) {
        this.featuredId = featuredId;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getMiniposter() {
        return miniposter;
    }

    public void setMiniposter(String miniposter) {
        this.miniposter = miniposter;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public void setPosterPath(String posterPath) {
        this.posterPath = posterPath;
    }

    public int getPremuim() {
        return premuim;
    }

    public void setPremuim(int premuim) {
        this.premuim = premuim;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public float getVoteAverage() {
        return voteAverage;
    }

    public void setVoteAverage(float voteAverage) {
        this.voteAverage = voteAverage;
    }
}
