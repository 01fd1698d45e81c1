/*
 * Wraps any Throwable in an IllegalStateException and throws it, so rethrow never returns
 * normally.
 */
package unnamed;

public final class ErrorRethrower {
  public static final void rethrow(final Throwable cause) {
    throw new IllegalStateException(cause);
  }
}
