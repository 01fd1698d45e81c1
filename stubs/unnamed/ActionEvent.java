// Stand-in for an ad SDK's internal player action event (BidMachine internals; the SDK is not served).
package unnamed;

public class ActionEvent {
}
