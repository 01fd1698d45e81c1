/*
 * Holds three feature switches for ad wrapper handling. They are set from a ConfigReader, from
 * explicit values, or all to true, and cannot change afterwards; each Enabled accessor returns its
 * public final field unchanged.
 */
package unnamed;

public class AdWrapperConfig {
    public final boolean followAdditionalWrappers;
    public final boolean allowMultipleAds;
    public final boolean fallbackOnNoAd;

    /**
     * Reads each switch by its own key with true as the fallback, then delegates to the
     * three-argument constructor.
     */
    public AdWrapperConfig(ConfigReader reader) {
        this(reader.getBoolean("followAdditionalWrappers", true),
            reader.getBoolean("allowMultipleAds", true),
            reader.getBoolean("fallbackOnNoAd", true));
    }

    public boolean allowMultipleAdsEnabled() {
        return allowMultipleAds;
    }

    public boolean fallbackOnNoAdEnabled() {
        return fallbackOnNoAd;
    }

    public boolean followAdditionalWrappersEnabled() {
        return followAdditionalWrappers;
    }

    public AdWrapperConfig() {
        this(true, true, true);
    }

    public AdWrapperConfig(boolean followAdditionalWrappers, boolean allowMultipleAds, boolean fallbackOnNoAd) {
        this.followAdditionalWrappers = followAdditionalWrappers;
        this.allowMultipleAds = allowMultipleAds;
        this.fallbackOnNoAd = fallbackOnNoAd;
    }
}
