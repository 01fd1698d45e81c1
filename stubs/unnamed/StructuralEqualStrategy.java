// Stand-in for the Compose runtime structural-equality mutation policy (library internal object), written from its caller.
package unnamed;

public final class StructuralEqualStrategy implements EquivalencePolicy {
    public static final StructuralEqualStrategy INSTANCE = new StructuralEqualStrategy();
    @Override public boolean isEquivalent(Object a, Object b) { return java.util.Objects.equals(a, b); }
}
