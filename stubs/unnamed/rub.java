// Stand-in for an ad SDK's internal line item (BaseAdUnitLoader calls it AdUnitListener) under its obfuscated name (BidMachine internals; the SDK is not served)
// that AbstractInternalAdShower is made with: type only.
package unnamed;

public class rub {
}
