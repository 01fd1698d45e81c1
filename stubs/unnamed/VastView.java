// Stand-in for an ad SDK's internal type of that name (BidMachine/Chartboost internals; the SDKs are not served).
package unnamed;

public class VastView {
}
