/*
 * Describes one playlist entry: its stream URL, title, logo, category, an id, optional request
 * headers and the program currently on air. Gson fills it from snake_case JSON keys. The
 * constructor lets code build an entry directly from parsed values, and it leaves the credit
 * content id, the headers and the current program null until they are set.
 */
package com.seldetia.data.model.iptvplaylist;

import com.google.gson.annotations.SerializedName;

public class PlaylistItem {
    @SerializedName("category")
    private String category;

    @SerializedName("credit_content_id")
    private String creditContentId;

    /**
     * Null unless the JSON carries a "current_program" object or setCurrentProgram is called.
     */
    @SerializedName("current_program")
    private EpgProgram currentProgram;

    @SerializedName("logo_url")
    private String logoUrl;

    /**
     * Header name to value pairs from the "request_headers" key. This is null when the JSON has no
     * such key or when the item was built by the constructor.
     */
    @SerializedName("request_headers")
    private java.util.Map<String, String> requestHeaders;

    @SerializedName("stable_item_id")
    private int stableItemId;

    @SerializedName("stream_url")
    private String streamUrl;

    @SerializedName("title")
    private String title;

    @SerializedName("tvg_id")
    private String tvgId;

    /**
     * The long id is narrowed with an int cast, which keeps only its low 32 bits. For example,
     * 4294967297L becomes 1 and 2147483648L becomes -2147483648.
     */
    public PlaylistItem(long id, String title, String streamUrl, String tvgId, String logoUrl, String category) {
        this.stableItemId = (int) id;
        this.title = title;
        this.streamUrl = streamUrl;
        this.tvgId = tvgId;
        this.logoUrl = logoUrl;
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCreditContentId() {
        return creditContentId;
    }

    public void setCreditContentId(String creditContentId) {
        this.creditContentId = creditContentId;
    }

    public EpgProgram getCurrentProgram() {
        return currentProgram;
    }

    public void setCurrentProgram(EpgProgram currentProgram) {
        this.currentProgram = currentProgram;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public java.util.Map<String, String> getRequestHeaders() {
        return requestHeaders;
    }

    public void setRequestHeaders(java.util.Map<String, String> requestHeaders) {
        this.requestHeaders = requestHeaders;
    }

    public int getStableItemId() {
        return stableItemId;
    }

    public void setStableItemId(int stableItemId) {
        this.stableItemId = stableItemId;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTvgId() {
        return tvgId;
    }

    public void setTvgId(String tvgId) {
        this.tvgId = tvgId;
    }
}
