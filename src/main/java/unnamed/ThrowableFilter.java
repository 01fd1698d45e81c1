/*
 * Declares a predicate that decides whether a given Throwable should be handled.
 */
package unnamed;

public interface ThrowableFilter {
  boolean shouldHandle(Throwable t);
}
