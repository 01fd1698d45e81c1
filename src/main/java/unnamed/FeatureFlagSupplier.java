/*
 * Exposes a feature flag as an injectable Boolean provider, and get reads the flag again on every
 * call.
 */
package unnamed;

public final class FeatureFlagSupplier implements javax.inject.Provider {

    public static FeatureFlagSupplier getInstance() {
        return Holder.INSTANCE;
    }

    public static boolean isEnabled() {
        return FeatureFlags.instance.isFlagEnabled();
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(isEnabled());
    }

    /**
     * Initializing the Holder class creates the single instance the first time getInstance runs.
     */
    public abstract static class Holder {

        public static final FeatureFlagSupplier INSTANCE = new FeatureFlagSupplier();
    }
}
