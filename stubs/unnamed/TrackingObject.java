// Stand-in for an ad SDK's internal type of that name (BidMachine internals; the SDK is not served).
package unnamed;

public class TrackingObject {
}
