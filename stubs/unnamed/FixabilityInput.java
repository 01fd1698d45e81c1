// Stand-in for a device-quirk description; only the members the copied code calls.
package unnamed;

public interface FixabilityInput {
    kotlin.jvm.functions.Function0 applicabilityCheck();
    java.util.Set knownFingerprints();
}
