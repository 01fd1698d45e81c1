// Stand-in for an ad SDK's internal ad request parameters (BidMachine internals; the SDK is not served).
package unnamed;

public class AdRequestParameters {
}
