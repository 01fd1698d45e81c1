/*
 * Holds a single public, static and mutable int used as a resource identifier.
 */
package unnamed;

public abstract class IconResources {
  public static int iconResId = 2131234341;
}
