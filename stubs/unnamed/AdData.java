// Stand-in for an ad SDK's internal ad data (BidMachine internals, as ActionEvent and ResultEvent; the SDK is not served)
// that AdEventListener2's callbacks carry: type only.
package unnamed;

public class AdData {
}
