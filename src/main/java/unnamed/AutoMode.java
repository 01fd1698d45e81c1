/*
 * Two-value enum, AUTOMATIC or NEVER, whose entries are also exposed as a Kotlin EnumEntries list
 * built once from values().
 */
package unnamed;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum AutoMode {
   AUTOMATIC,
   NEVER;

   private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries getEntries() {
      return ENTRIES;
   }
}
