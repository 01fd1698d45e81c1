// Stand-in for an ad SDK's internal player result event (BidMachine internals; the SDK is not served).
package unnamed;

public class ResultEvent {
}
