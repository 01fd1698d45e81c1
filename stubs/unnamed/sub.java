// Stand-in for an ad SDK's internal shown-ad object under its obfuscated name (BidMachine internals; the SDK is not served).
package unnamed;

public abstract class sub {
}
