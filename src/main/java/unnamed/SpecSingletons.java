/*
 * Static accessors that return the INSTANCE of the never-equal, reference-equal and
 * structural-equal EquivalencePolicy strategies.
 */
package unnamed;

public abstract class SpecSingletons {
    public static final EquivalencePolicy neverEqual() {
        return NeverEqualStrategy.INSTANCE;
    }

    public static final EquivalencePolicy referenceEqual() {
        return ReferenceEqualStrategy.INSTANCE;
    }

    public static final EquivalencePolicy structuralEqual() {
        return StructuralEqualStrategy.INSTANCE;
    }
}
