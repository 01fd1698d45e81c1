// Stand-in for the Compose runtime referential-equality mutation policy (library internal object), written from its caller.
package unnamed;

public final class ReferenceEqualStrategy implements EquivalencePolicy {
    public static final ReferenceEqualStrategy INSTANCE = new ReferenceEqualStrategy();
    @Override public boolean isEquivalent(Object a, Object b) { return a == b; }
}
