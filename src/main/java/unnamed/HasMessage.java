/*
 * Marks a type that can return a non-null MessageModel from getMessage.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface HasMessage {
  @NotNull
  MessageModel getMessage();
}
