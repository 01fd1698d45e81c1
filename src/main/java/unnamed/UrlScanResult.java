package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This model to handle the url scan result
 */
public class UrlScanResult {

    /**
     * Gson maps each field from the JSON key named here. A field stays null when its key is
     * absent.
     */
    @SerializedName("file")
    @Expose
    private String file;

    /**
     * file and message have no getters. They are only filled in by deserialization.
     */
    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("extracted_url")
    @Expose
    private String extractedUrl;

    @SerializedName("matched_domain")
    @Expose
    private String matchedDomain;

    @SerializedName("url")
    @Expose
    private String url;

    /**
     * This method to get the extracted url
     *
     * @return String
     */
    public String getExtractedUrl() {
        return extractedUrl;
    }

    /**
     * This method to get the matched Domain
     *
     * @return String
     */
    public String getMatchedDomain() {
        return matchedDomain;
    }

    /**
     * This method to get the url
     *
     * @return String
     */
    public String getUrl() {
        return url;
    }

}
