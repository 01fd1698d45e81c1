// Stand-in for a library feature flag source; only the members the copied code calls.
package unnamed;

public final class FeatureFlagSource {
    public static final FeatureFlagSource INSTANCE = new FeatureFlagSource();
    public boolean isEnabled() { return false; }
}
