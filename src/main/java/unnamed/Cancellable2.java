/*
 * Declares one abstract method, cancel(), with no arguments and no result.
 */
package unnamed;

public interface Cancellable2 {
   void cancel();
}
