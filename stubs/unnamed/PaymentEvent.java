// Stand-in for the ad SDK's VAST request object (BidMachine internal; the SDK is not served); the callbacks only pass it along.
package unnamed;

public class PaymentEvent {}
