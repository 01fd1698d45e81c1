// Stand-in for an ad SDK's internal partner (BaseAdUnitLoader calls it LifecycleController) under its obfuscated name (BidMachine internals; the SDK is not served)
// that AbstractInternalAdShower is made with: type only.
package unnamed;

public class v4m {
}
