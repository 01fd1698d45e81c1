// Stand-in for an ad SDK's internal marker of objects that give ad request parameters (BidMachine internals; the SDK is not served).
package unnamed;

public interface AdRequestSource {
}
