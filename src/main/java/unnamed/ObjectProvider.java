/*
 * A generic supplier contract: get returns a value of type T.
 */
package unnamed;

public interface ObjectProvider<T> {
    T get();
}
