package unnamed;

public abstract class NoOpHelper {
  /**
   * Intentionally does nothing and has no side effects.
   */
  public static void noOp() {
    // It's a no-op!
  }
}
