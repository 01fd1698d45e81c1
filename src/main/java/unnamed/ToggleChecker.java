/*
 * isEnabled() returns Settings2.isFeatureEnabled() unchanged.
 */
package unnamed;

public abstract class ToggleChecker implements dagger.internal.Provider {
   public static boolean isEnabled() {
      return Settings2.isFeatureEnabled();
   }
}
