/*
 * Stores one row of the stream table through Room and also maps it from JSON with Gson, using the
 * serialized name on each field. All six values live in this class's own columns. The getId,
 * getTmdbId, getPosterPath, getTitle, getBackdropPath and getLink overrides return them. setId is
 * the only setter overridden, so inherited setters such as setTitle do not change what these
 * getters return; the other five values are set only by the constructor. The Expose marks matter
 * only to a Gson instance built to skip fields that lack them.
 */
package com.seldetia.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A favourite live channel, kept in the stream table with its own id, tmdb id, poster, title,
 * backdrop and link columns; the getters and setters below read and write those.
 */
@Entity(tableName = "stream", inheritSuperIndices = true)
public class Stream extends Media {
    @PrimaryKey
    @NonNull
    @Expose
    @SerializedName("id")
    private String streamId;

    @ColumnInfo(name = "stream_tmdb")
    @Expose
    @SerializedName("tmdb_id")
    private String streamTmdb;

    @ColumnInfo(name = "posterpath_stream")
    @Expose
    @SerializedName("poster_path")
    private String posterPathStream;

    @ColumnInfo(name = "title_stream")
    @Expose
    @SerializedName("title")
    private String titleStream;

    @ColumnInfo(name = "backdrop_path_stream")
    @Expose
    @SerializedName("backdrop_path")
    private String backdropPathStream;

    @ColumnInfo(name = "link_stream")
    @Expose
    @SerializedName("link")
    private String linkStream;

    public Stream(String streamId, String streamTmdb, String posterPathStream, String titleStream,
                  String backdropPathStream, String linkStream) {
        this.streamId = streamId;
        this.streamTmdb = streamTmdb;
        this.posterPathStream = posterPathStream;
        this.titleStream = titleStream;
        this.backdropPathStream = backdropPathStream;
        this.linkStream = linkStream;
    }

    @Override
    public String getId() {
        return streamId;
    }

    @Override
    public void setId(String id) {
        this.streamId = id;
    }

    @Override
    public String getTmdbId() {
        return streamTmdb;
    }

    @Override
    public String getPosterPath() {
        return posterPathStream;
    }

    @Override
    public String getTitle() {
        return titleStream;
    }

    @Override
    public String getBackdropPath() {
        return backdropPathStream;
    }

    @Override
    public String getLink() {
        return linkStream;
    }
}
