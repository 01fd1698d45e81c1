/*
 * Throws an IOException whose message is prefix + source + " to " + target from a method declaring
 * no checked exceptions, by casting it through an unchecked generic type.
 */
package unnamed;

import java.io.IOException;

public final class IoThrowHelper {

  public static void throwTransferException(String prefix, Object source, Object target) {
    // The RuntimeException return type only lets callers write throw; no value is ever returned.
    throw IoThrowHelper.<RuntimeException>sneakyThrow(
        new IOException(new StringBuilder(prefix).append(source).append(" to ").append(target).toString()));
  }

  // Throws a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
