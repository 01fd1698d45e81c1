/*
 * identity returns its int argument unchanged, with no check or conversion.
 */
package unnamed;

public abstract class IntPassthrough {
   public static int identity(int value) {
      return value;
   }
}
