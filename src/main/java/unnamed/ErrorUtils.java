/*
 * Throws IllegalStateException whose message is str followed by obj's string form.
 */
package unnamed;

public final class ErrorUtils {

  public static void throwIllegalState(String str, Object obj) {
    throw new IllegalStateException(new StringBuilder(str).append(obj).toString());
  }

}
