// Stand-in for an ad SDK's internal ad event (BidMachine/Chartboost internals; the SDKs are not served): the type the event listeners take.
package unnamed;

public class AdEvent {
}
