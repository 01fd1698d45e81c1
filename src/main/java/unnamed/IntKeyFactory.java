/*
 * Static factory that wraps an int in a new Keys.IntKey on every call.
 */
package unnamed;

public abstract class IntKeyFactory {
  public static final Keys.IntKey create(int value) {
    return new Keys.IntKey(value);
  }
}
