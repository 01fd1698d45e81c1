/*
 * Gson model for one subtitle result whose JSON keys are PascalCase, such as SubDownloadLink,
 * mapped to camelCase fields by @SerializedName. All six fields are Strings with plain accessors,
 * so any missing key leaves its field null.
 */
package com.seldetia.data.model.substitles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Opensub {
    @SerializedName("SubDownloadLink")
    @Expose
    private String subDownloadLink;

    @SerializedName("SubFormat")
    @Expose
    private String subFormat;

    @SerializedName("SubEncoding")
    @Expose
    private String subEncoding;

    /**
     * The field name iSO639 follows the key ISO639 but with a lowercase first letter, while its
     * accessors keep the uppercase form as getISO639 and setISO639. Gson matches on the
     * annotation, not on these names.
     */
    @SerializedName("ISO639")
    @Expose
    private String iSO639;

    @SerializedName("LanguageName")
    @Expose
    private String languageName;

    @SerializedName("SubFileName")
    @Expose
    private String subFileName;

    public String getSubDownloadLink() {
        return subDownloadLink;
    }

    public void setSubDownloadLink(String subDownloadLink) {
        this.subDownloadLink = subDownloadLink;
    }

    public String getSubFormat() {
        return subFormat;
    }

    public void setSubFormat(String subFormat) {
        this.subFormat = subFormat;
    }

    public String getSubEncoding() {
        return subEncoding;
    }

    public void setSubEncoding(String subEncoding) {
        this.subEncoding = subEncoding;
    }

    public String getISO639() {
        return iSO639;
    }

    public void setISO639(String iSO639) {
        this.iSO639 = iSO639;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public String getSubFileName() {
        return subFileName;
    }

    public void setSubFileName(String subFileName) {
        this.subFileName = subFileName;
    }
}
