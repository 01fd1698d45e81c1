/*
 * Supplies a Boolean flag through a singleton that is created when getInstance first loads
 * InstanceHolder, and get reads FeatureFlagSource on every call.
 */
package unnamed;

public final class FeatureFlag implements javax.inject.Provider {

    public static FeatureFlag getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public abstract static class InstanceHolder {
        public static final FeatureFlag INSTANCE = new FeatureFlag();
    }

    public static boolean computeEnabled() {
        return FeatureFlagSource.INSTANCE.isEnabled();
    }

    @Override
    public Boolean get() {
        return computeEnabled();
    }
}
