/*
 * A javax.inject.Provider that redeclares get() with an Object return type.
 */
package unnamed;

public interface ValueSupplier extends javax.inject.Provider {
    @Override
    Object get();
}
