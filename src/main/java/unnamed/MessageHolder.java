/*
 * Implementers expose one MessageModel, annotated as never null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface MessageHolder {
   @NotNull
   MessageModel getMessage();
}
