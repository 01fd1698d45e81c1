/*
 * Single-method contract asking an object to invalidate itself.
 */
package unnamed;

public interface Invalidatable {
    void invalidate();
}
