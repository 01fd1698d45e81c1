// Stand-in for an ad SDK's internal ad event listener base (BidMachine internals; the SDK is not served).
package unnamed;

public interface AdsEventListener {
}
