/*
 * Contract for building an optional DialogPrompt from non-null text.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PromptFactory
{
  @Nullable
  DialogPrompt createPrompt(@NotNull String text);
}
