// Stand-in for a Stripe UI internal: the default Scope that Scopes' composition local supplies (no release names it).
package unnamed;

public class DefaultScope implements Scope {
}
