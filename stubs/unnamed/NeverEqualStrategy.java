// Stand-in for the Compose runtime never-equal mutation policy (library internal object), written from its caller.
package unnamed;

public final class NeverEqualStrategy implements EquivalencePolicy {
    public static final NeverEqualStrategy INSTANCE = new NeverEqualStrategy();
    @Override public boolean isEquivalent(Object a, Object b) { return false; }
}
