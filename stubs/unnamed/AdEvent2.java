// Stand-in for the ad SDK's internal ad object (BidMachine's loaded-ad base, the SDK is not served):
// the type its load and show callbacks carry.
package unnamed;

public abstract class AdEvent2 {
}
