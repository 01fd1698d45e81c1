/*
 * Describes one language as Gson reads it: an English name, a name, an "iso6391" code and a logo
 * path. Each field maps to one JSON key and stays null when that key is missing. The class does no
 * checking or conversion of its own.
 */
package com.seldetia.data.model.languages;

import com.google.gson.annotations.SerializedName;

public class Languages {
    @SerializedName("english_name")
    private String englishName;

    @SerializedName("iso6391")
    private String iso6391;

    @SerializedName("logo_path")
    private String logoPath;

    @SerializedName("name")
    private String name;

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getIso6391() {
        return iso6391;
    }

    public void setIso6391(String iso6391) {
        this.iso6391 = iso6391;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
