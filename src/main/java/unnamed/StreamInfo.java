/*
 * Gson model of a stream response; each @Expose field maps to the named JSON key, and only the
 * download link has an accessor.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StreamInfo {
    @SerializedName("streamLinks")
    @Expose
    private StreamLinks streamLinks;
    @SerializedName("duration")
    @Expose
    private Integer duration;
    @SerializedName("assetId")
    @Expose
    private String assetId;
    @SerializedName("dlLink")
    @Expose
    private String dlLink;
    @SerializedName("subs")
    @Expose
    private List<Object> subs = null;

    public String getDlLink() {
        return dlLink;
    }

}
