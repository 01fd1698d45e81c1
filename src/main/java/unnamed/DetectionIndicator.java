package unnamed;

/** One finding of the VPN checks: its type (VPN_INTERFACE, PROXY_HOST, ...), what was seen, why, and its weight. */
public final class DetectionIndicator {
    public final String type;
    public final String value;
    public final String description;
    public final int weight;

    public DetectionIndicator(String type, String value, String description, int weight) {
        this.type = type;
        this.value = value;
        this.description = description;
        this.weight = weight;
    }

    public String getType() { return type; }
    public int getWeight() { return weight; }
}
