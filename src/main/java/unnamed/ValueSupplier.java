package unnamed;

/**
 * A Provider whose get() is redeclared here with an Object result.
 */
public interface ValueSupplier extends Provider {
    @Override
    Object get();
}
