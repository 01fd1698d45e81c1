// Stand-in for a Stripe UI internal: the value type of StateProviders' composition locals (no release names it; no member is called).
package unnamed;

public class ProvidedState {
}
