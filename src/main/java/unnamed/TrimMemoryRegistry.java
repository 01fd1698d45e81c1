/*
 * Registers and unregisters consumers that receive trim-memory callbacks.
 */
package unnamed;

import androidx.core.util.Consumer;

public interface TrimMemoryRegistry {
   void addOnTrimMemoryListener(Consumer listener);

   void removeOnTrimMemoryListener(Consumer listener);
}
