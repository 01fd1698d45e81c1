/*
 * Picks the primary of two throwables by always returning the first, which must be non-null; b is
 * never read.
 */
package unnamed;

public abstract class ThrowableUtils {
  public static final Throwable selectPrimary(Throwable a, Throwable b) {
    a.getClass();
    return a;
  }
}
