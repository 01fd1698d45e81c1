// Stand-in for an ad SDK's internal transport (BaseAdUnitLoader calls it AdapterTracker) under its obfuscated name (BidMachine internals; the SDK is not served)
// that AbstractInternalAdShower is made with: type only.
package unnamed;

public class s8f {
}
