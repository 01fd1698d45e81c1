// Stand-in for a library feature flag holder; only the members the copied code calls.
package unnamed;

public final class FeatureFlags {
    public static final FeatureFlags DEFAULT = new FeatureFlags();
    public static final FeatureFlags instance = DEFAULT;
    public boolean isEnabled() { return false; }
    public boolean isFlagEnabled() { return false; }
}
