/*
 * Contract with one operation, which accepts a non-null ActivityResultCallback2 to register.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface CallbackRegistrar {
  void register(@NotNull ActivityResultCallback2 callback);
}
