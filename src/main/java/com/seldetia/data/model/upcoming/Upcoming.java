/*
 * Carries one upcoming title, filled by Gson from JSON and passed between Android components as a
 * Parcelable. writeToParcel writes the id and six strings in a fixed order. The Parcel constructor
 * reads them back in that same order, and CREATOR calls it to rebuild the object.
 */
package com.seldetia.data.model.upcoming;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Upcoming implements Parcelable {
    @SerializedName("id")
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Apart from id, these fields have getters but no setters, so their values come from Gson or
     * from a Parcel.
     */
    @SerializedName("title")
    private String title;

    @SerializedName("poster_path")
    private String posterPath;

    @SerializedName("backdrop_path")
    private String backdropPath;

    @SerializedName("overview")
    private String overview;

    @SerializedName("release_date")
    private String releaseDate;

    @SerializedName("trailer_id")
    private String trailerId;

    public String getTitle() {
        return title;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public String getOverview() {
        return overview;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getTrailerId() {
        return trailerId;
    }

    public Upcoming() {
    }

    /**
     * Reads must match the write order in writeToParcel exactly: an int first, then title,
     * posterPath, backdropPath, overview, releaseDate and trailerId. Swapping two lines would
     * shift every later value into the wrong field.
     */
    protected Upcoming(Parcel in) {
        id = in.readInt();
        title = in.readString();
        posterPath = in.readString();
        backdropPath = in.readString();
        overview = in.readString();
        releaseDate = in.readString();
        trailerId = in.readString();
    }

    public static final Creator<Upcoming> CREATOR = new Creator<Upcoming>() {
        @Override
        public Upcoming createFromParcel(Parcel in) {
            return new Upcoming(in);
        }

        @Override
        public Upcoming[] newArray(int size) {
            return new Upcoming[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(posterPath);
        dest.writeString(backdropPath);
        dest.writeString(overview);
        dest.writeString(releaseDate);
        dest.writeString(trailerId);
    }
}
