/*
 * Exposes FeatureFlags.DEFAULT's enabled state as a javax.inject Provider of Boolean, through a
 * singleton created on first access to Holder.
 */
package unnamed;

public final class FeatureFlagProvider implements javax.inject.Provider<Boolean> {
  public static FeatureFlagProvider getInstance() {
    return Holder.INSTANCE;
  }

  public static boolean isEnabled() {
    // The flag is read on every call, so get() never caches it.
    return FeatureFlags.DEFAULT.isEnabled();
  }

  @Override // javax.inject.Provider
  public Boolean get() {
    return isEnabled();
  }

  public abstract static class Holder {
    public static final FeatureFlagProvider INSTANCE = new FeatureFlagProvider();
  }
}
