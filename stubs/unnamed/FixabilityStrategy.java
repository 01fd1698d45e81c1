// Stand-in for a device-quirk fix strategy; only the members the copied code calls.
package unnamed;

public interface FixabilityStrategy {
    Fixability getFixability(FixabilityInput input);
}
