package unnamed;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

/**
 * Lists the two repeat modes, Restart and Reverse, and exposes them as a cached Kotlin EnumEntries
 * list.
 */
public enum RepeatMode {
   Restart,
   Reverse;

   private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries getEntries() {
      return entries;
   }
}
