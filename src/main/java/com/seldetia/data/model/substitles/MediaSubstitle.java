/*
 * Gson model for one subtitle entry, made of eight String fields and one int. Each field is bound
 * to a snake_case JSON key and read or written through matching accessors. Every field carries
 * @Expose, which only matters when the Gson instance is built with
 * excludeFieldsWithoutExposeAnnotation. In that case all of these fields take part in both parsing
 * and serializing.
 */
package com.seldetia.data.model.substitles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MediaSubstitle {
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("server")
    @Expose
    private String server;

    @SerializedName("link")
    @Expose
    private String link;

    @SerializedName("source_link")
    @Expose
    private String sourceLink;

    @SerializedName("lang")
    @Expose
    private String lang;

    /**
     * type and encoding are free strings here, and no set of allowed values is checked.
     */
    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("file_name")
    @Expose
    private String fileName;

    @SerializedName("encoding")
    @Expose
    private String encoding;

    /**
     * This is held as an int, not a boolean, so the JSON value must be numeric. An absent key
     * leaves 0.
     */
    @SerializedName("zip")
    @Expose
    private int zip;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getSourceLink() {
        return sourceLink;
    }

    public void setSourceLink(String sourceLink) {
        this.sourceLink = sourceLink;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getEncoding() {
        return encoding;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public int getZip() {
        return zip;
    }

    public void setZip(int zip) {
        this.zip = zip;
    }
}
