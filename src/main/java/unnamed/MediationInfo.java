/*
 * Supplies a location string and a MediationConfig through two getters.
 */
package unnamed;

public interface MediationInfo {
    String getLocation();

    MediationConfig getMediation();
}
