/*
 * Returns System.identityHashCode, so an overridden hashCode never affects the result.
 */
package unnamed;

public abstract class IdentityUtil {
   public static final int identityHash(Object object) {
      return System.identityHashCode(object);
   }
}
