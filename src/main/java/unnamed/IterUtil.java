/*
 * Static shortcut that returns the given Exhaustible's own exhausted() answer.
 */
package unnamed;

public abstract class IterUtil {
  public static final boolean isExhausted(Exhaustible exhaustible) {
    return exhaustible.exhausted();
  }

}
