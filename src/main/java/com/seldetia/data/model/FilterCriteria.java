/*
 * Collects filter choices: content types, qualities and genre ids in lists that start empty, plus
 * a sort key and release-year bounds kept as strings. The getters hand out the live lists, so
 * adding through them changes this object; copy is the way to get a separate snapshot.
 */
package com.seldetia.data.model;

import java.util.ArrayList;
import java.util.List;

public class FilterCriteria {
    private List<String> contentTypes = new ArrayList<>();
    private List<String> qualities = new ArrayList<>();
    private List<Integer> genres = new ArrayList<>();
    private String sortBy;
    private String releaseFromYear;
    private String releaseToYear;
    private String releaseYear;

    /**
     * Copies each list into a new ArrayList, so editing the copy's lists leaves this object
     * intact. The elements themselves are shared, which is harmless for Strings and Integers. If
     * genres was set to null, the new ArrayList call throws NullPointerException.
     */
    public FilterCriteria copy() {
        FilterCriteria c = new FilterCriteria();
        c.contentTypes = new ArrayList<>(contentTypes);
        c.qualities = new ArrayList<>(qualities);
        c.genres = new ArrayList<>(genres);
        c.sortBy = sortBy;
        c.releaseFromYear = releaseFromYear;
        c.releaseToYear = releaseToYear;
        c.releaseYear = releaseYear;
        return c;
    }

    public void addContentType(String type) {
        contentTypes.add(type);
    }

    public void addQuality(String quality) {
        qualities.add(quality);
    }

    public List<String> getContentTypes() {
        return contentTypes;
    }

    public List<String> getQualities() {
        return qualities;
    }

    public List<Integer> getGenres() {
        return genres;
    }

    /**
     * Stores the given list itself rather than a copy, so later changes the caller makes to that
     * list show through getGenres.
     */
    public void setGenres(List<Integer> genres) {
        this.genres = genres;
    }

    public String getSortBy() {
        return sortBy;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public void setReleaseFromYear(String releaseFromYear) {
        this.releaseFromYear = releaseFromYear;
    }

    public void setReleaseToYear(String releaseToYear) {
        this.releaseToYear = releaseToYear;
    }

    public String getReleaseFromYearAsString() {
        return releaseFromYear;
    }

    public String getReleaseToYearAsString() {
        return releaseToYear;
    }

    public String getReleaseYearAsString() {
        return releaseYear;
    }
}
