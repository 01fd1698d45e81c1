// Stand-in for an ad SDK's internal mediation settings type (BidMachine internals; the SDK is not served).
package unnamed;

public interface MediationConfig {
}
