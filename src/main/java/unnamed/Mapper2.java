/*
 * Single-method mapping from one untyped object to another.
 */
package unnamed;

public interface Mapper2 {
    Object apply(Object obj);
}
