package unnamed;

/** One playable source a host resolver found: its address, label, quality, type and the page it came from. */
public class VideoSource {
    private String url;
    private String label;
    private String quality;
    private String type;
    private String referer;
    private String size;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public String getQuality() { return quality; }
    public void setQuality(String quality) { this.quality = quality; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getReferer() { return referer; }
    public void setReferer(String referer) { this.referer = referer; }
    public String getSize() { return size; }
    public void setSize(String size) { this.size = size; }

    /** The label, as the server lists show it. */
    public String getTitle() { return label; }

    /** The url, as the player's link lists read it. */
    public String getLink() { return url; }
}
