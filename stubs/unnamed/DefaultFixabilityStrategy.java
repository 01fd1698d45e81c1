// Stand-in for the default device-quirk fix strategy (unknown); only the members the copied code calls.
package unnamed;

public class DefaultFixabilityStrategy implements FixabilityStrategy {
    @Override public Fixability getFixability(FixabilityInput input) { return Fixability.Unknown; }
}
