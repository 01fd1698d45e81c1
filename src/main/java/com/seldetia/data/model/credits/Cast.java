/*
 * Describes one cast member read from JSON: id, name, character and profile image path, all
 * strings left null when absent. It implements java.io.Serializable, so a whole Cast can go
 * through Java serialization, which works because every field is a String.
 */
package com.seldetia.data.model.credits;

import com.google.gson.annotations.SerializedName;

public class Cast implements java.io.Serializable {
    @SerializedName("character")
    private String character;

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("profile_path")
    private String profilePath;

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfilePath() {
        return profilePath;
    }

    public void setProfilePath(String profilePath) {
        this.profilePath = profilePath;
    }
}
