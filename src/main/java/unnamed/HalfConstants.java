/*
 * Holds the float constant 0.5 with a static getter returning it.
 */
package unnamed;

public abstract class HalfConstants {
  public static final float HALF = 0.5f;

  public static final float getHalf() {
    return HALF;
  }
}
