/*
 * Gson model that keeps only the english_name key of a language entry. Other keys in that JSON
 * object are ignored during parsing.
 */
package com.seldetia.data.model.substitles;

import com.google.gson.annotations.SerializedName;

public class ImdbLangs {
    @SerializedName("english_name")
    private String englishName;

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }
}
