/*
 * Declares one no-argument, no-result cancel method for implementers to provide.
 */
package unnamed;

public interface Cancellable {

  void cancel();
}
