// Stand-in for a Compose runtime equivalence policy interface (library internal), written from its callers.
package unnamed;

public interface EquivalencePolicy {
    boolean isEquivalent(Object a, Object b);
}
