/*
 * Stores a series as its own row in the series table, reusing every Media field. It overrides the
 * id, tmdb id, poster path and name accessors so they read and write four series-specific fields
 * instead of the inherited ones. Media code that reads fields directly, such as getDisplayTitle
 * and writeToParcel, still sees the inherited fields.
 */
package com.seldetia.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * inheritSuperIndices tells Room to copy any indices declared on Media's entity into this table.
 */
@Entity(tableName = "series", inheritSuperIndices = true)
public class Series extends Media {
    @PrimaryKey
    @NonNull
    @Expose
    @SerializedName("id")
    private  String seriesId;

    /**
     * The series_ column names keep these apart from the inherited tmdbId, posterPath and name
     * columns.
     */
    @NonNull
    @ColumnInfo(name = "series_tmdb_id")
    @Expose
    @SerializedName("tmdb_id")
    private String seriesTmdbId;

    @ColumnInfo(name = "series_posterPath")
    @Expose
    @SerializedName("poster_path")
    private String seriesPosterPath;

    @ColumnInfo(name = "series_name")
    @Expose
    @SerializedName("name")
    private String seriesName;

    /**
     * The implicit Media() call runs first and zeroes the social counters. Only the four series
     * fields are set here, so the inherited id, tmdbId, posterPath and name stay null.
     */
    public Series(String seriesId,String seriesTmdbId,String seriesPosterPath,String seriesName) {
        this.seriesId = seriesId;
        this.seriesTmdbId = seriesTmdbId;
        this.seriesPosterPath = seriesPosterPath;
        this.seriesName = seriesName;
    }

    @Override
    public void setPosterPath(String posterPath) {
        this.seriesPosterPath = posterPath;
    }

    @Override
    public String getTmdbId() {
        return seriesTmdbId;
    }

    @Override
    public void setTmdbId(String tmdbId) {
        this.seriesTmdbId = tmdbId;
    }

    @Override
    public void setId(String id) {
        this.seriesId = id;
    }

    @Override
    public String getId() {
        return seriesId;
    }

    @Override
    public String getName() {
        return seriesName;
    }

    @Override
    public String getPosterPath() {
        return this.seriesPosterPath;
    }

    @Override
    public void setName(String name) {
        this.seriesName = name;
    }
}
