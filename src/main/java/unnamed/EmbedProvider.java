package unnamed;

/** The embed providers the settings can name as default (defaultEmbed); anything else means vidsrc. */
public enum EmbedProvider {
    VIDSRC, MEGAEMBED, STREAMIMDB;

    public static EmbedProvider from(String name) {
        for (EmbedProvider provider : values()) {
            if (provider.name().equalsIgnoreCase(name == null ? "" : name.trim())) return provider;
        }
        return VIDSRC;
    }
}
