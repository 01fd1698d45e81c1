// Stand-in for a Stripe UI internal: the value type of Scopes' composition local (no release names it; no member is called).
package unnamed;

public interface Scope {
}
