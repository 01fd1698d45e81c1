/*
 * Single-method contract for objects whose resources are released by dispose.
 */
package unnamed;

public interface Disposable2 {

  void dispose();
}
