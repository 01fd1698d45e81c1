/*
 * Holds one playable stream entry parsed by Gson. Each field is bound to a JSON key through
 * @SerializedName and read or written through plain getters and setters. Several flag-like fields
 * are ints and two are booleans, so a key missing from the JSON leaves 0 or false. The String
 * fields and the boxed id are left null in that case.
 */
package com.seldetia.data.model.stream;

import com.google.gson.annotations.SerializedName;

public class MediaStream {
    @SerializedName("drm")
    private int drm;

    @SerializedName("drmlicenceuri")
    private String drmlicenceuri;

    @SerializedName("drmuuid")
    private String drmuuid;

    /**
     * Like drm, external, hls and supported_hosts, this is an int rather than a boolean, so Gson
     * fills it from a JSON number and leaves 0 when the key is absent.
     */
    @SerializedName("embed")
    private int embed;

    @SerializedName("embed_url")
    private String embedUrl;

    @SerializedName("external")
    private int external;

    @SerializedName("header")
    private String header;

    @SerializedName("hls")
    private int hls;

    /**
     * This is a boxed Integer, so an absent id stays null instead of becoming 0. Callers that
     * unbox it from getId need a null check first.
     */
    @SerializedName("id")
    private Integer id;

    @SerializedName("lang")
    private String lang;

    @SerializedName("link")
    private String link;

    /**
     * Two getters, getPremiumRequired and isPremiumRequired, both read this same field.
     */
    @SerializedName("premium_required")
    private boolean premiumRequired;

    @SerializedName("quality")
    private String quality;

    @SerializedName("server")
    private String server;

    @SerializedName("supported_hosts")
    private int supportedHosts;

    @SerializedName("url")
    private String url;

    @SerializedName("useragent")
    private String useragent;

    /**
     * There is a getter but no setter in this class, so the value comes from deserialization. Gson
     * writes private fields directly by reflection.
     */
    @SerializedName("active_server")
    private boolean activeServer;

    public int getDrm() {
        return drm;
    }

    public void setDrm(int drm) {
        this.drm = drm;
    }

    public String getDrmlicenceuri() {
        return drmlicenceuri;
    }

    public void setDrmlicenceuri(String drmlicenceuri) {
        this.drmlicenceuri = drmlicenceuri;
    }

    public String getDrmuuid() {
        return drmuuid;
    }

    public void setDrmuuid(String drmuuid) {
        this.drmuuid = drmuuid;
    }

    public int getEmbed() {
        return embed;
    }

    public void setEmbed(int embed) {
        this.embed = embed;
    }

    public String getEmbedUrl() {
        return embedUrl;
    }

    public void setEmbedUrl(String embedUrl) {
        this.embedUrl = embedUrl;
    }

    public int getExternal() {
        return external;
    }

    public void setExternal(int external) {
        this.external = external;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public int getHls() {
        return hls;
    }

    public void setHls(int hls) {
        this.hls = hls;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Returns the same result as isPremiumRequired, since both names read the one premiumRequired
     * field.
     */
    public boolean getPremiumRequired() {
        return premiumRequired;
    }

    public void setPremiumRequired(boolean premiumRequired) {
        this.premiumRequired = premiumRequired;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public int getSupportedHosts() {
        return supportedHosts;
    }

    public void setSupportedHosts(int supportedHosts) {
        this.supportedHosts = supportedHosts;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUseragent() {
        return useragent;
    }

    public void setUseragent(String useragent) {
        this.useragent = useragent;
    }

    public boolean isActiveServer() {
        return activeServer;
    }

    public boolean isPremiumRequired() {
        return premiumRequired;
    }
}
