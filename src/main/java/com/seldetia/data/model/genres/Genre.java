/*
 * Holds one genre as an id and a name, filled by Gson from the "id" and "name" JSON keys and
 * passed between Android components as a Parcelable. The parcel constructor reads the fields in
 * the same order that writeToParcel writes them, int first and then string, so the two must change
 * together.
 */
package com.seldetia.data.model.genres;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Genre implements Parcelable {
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    public Genre() {
    }

    public Genre(int id, String name) {
        this.id = id;
        this.name = name;
    }

    protected Genre(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild single genres and arrays of genres from a parcel.
     * newArray only allocates the array, so its slots stay null.
     */
    public static final Creator<Genre> CREATOR = new Creator<Genre>() {
        @Override
        public Genre createFromParcel(Parcel in) {
            return new Genre(in);
        }

        @Override
        public Genre[] newArray(int size) {
            return new Genre[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
