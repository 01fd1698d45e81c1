/*
 * Stores a favourite anime row whose key, tmdb id, poster and name live in four fields of its own,
 * with Media's accessors for those four overridden to use them. The constructor fills only those
 * four; all other Media properties keep their defaults until set.
 */
package com.seldetia.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A favourite anime, kept in the animes table. Like Series, it keeps its own id, tmdb id, poster
 * and name columns; the getters and setters below read and write those, not Media's fields.
 */
@Entity(tableName = "animes", inheritSuperIndices = true)
public class Animes extends Media {
    @PrimaryKey
    @NonNull
    @Expose
    @SerializedName("id")
    private String animeId;

    @ColumnInfo(name = "anime_tmdb_id")
    @Expose
    @SerializedName("tmdb_id")
    private String animeTmdbId;

    /**
     * These column names begin with series_ even in this class; they must agree with the animes
     * table that DatabaseSchema builds.
     */
    @ColumnInfo(name = "series_posterPath")
    @Expose
    @SerializedName("poster_path")
    private String animePosterPath;

    @ColumnInfo(name = "series_name")
    @Expose
    @SerializedName("name")
    private String animeName;

    public Animes(String animeId, String animeTmdbId, String animePosterPath, String animeName) {
        this.animeId = animeId;
        this.animeTmdbId = animeTmdbId;
        this.animePosterPath = animePosterPath;
        this.animeName = animeName;
    }

    @Override
    public String getId() {
        return animeId;
    }

    @Override
    public void setId(String id) {
        this.animeId = id;
    }

    @Override
    public String getTmdbId() {
        return animeTmdbId;
    }

    @Override
    public void setTmdbId(String tmdbId) {
        this.animeTmdbId = tmdbId;
    }

    @Override
    public String getPosterPath() {
        return animePosterPath;
    }

    @Override
    public void setPosterPath(String posterPath) {
        this.animePosterPath = posterPath;
    }

    @Override
    public String getName() {
        return animeName;
    }

    @Override
    public void setName(String name) {
        this.animeName = name;
    }
}
